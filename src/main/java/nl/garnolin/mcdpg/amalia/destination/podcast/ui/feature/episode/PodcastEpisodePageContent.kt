/*
 * Renders a podcast episode page as a toolbar above a content area that fills the remaining
 * height. The content area shows a scrolling hero with an episode description, driven by the page
 * state. For a loaded episode it uses that episode's data. For Loading or Error it draws fixed
 * skeleton data with skeleton styling and a no-op callback. User input leaves only through the
 * onAction callback as PlayEpisode or OpenUrl. The only state kept locally is the remembered
 * scroll position and the remembered description text.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.episode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.material3.Text
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.amaliaPlatformSpacing
import nl.garnolin.mcdpg.amalia.destination.podcast.data.model.AmaliaPodcastHeroData
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.common.skeleton
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero.PodcastHero
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.hero.button.PodcastHeroPrimaryButton
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewRoot
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.LocalPodcastDestinationTheme

/**
 * Stacks the hero, the description card and a bottom spacer in one vertically scrolling column.
 * When showAsSkeleton is true, the skeleton modifier is applied to both the hero and the
 * description text.
 */
@Composable
private fun Hero(
    data: AmaliaPodcastHeroData,
    onAction: (PodcastEpisodePageAction) -> Unit,
    showAsSkeleton: Boolean
) {
    val colors = LocalPodcastDestinationTheme.current.colors
    val typography = LocalPodcastDestinationTheme.current.typography

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The primary button is only composed when callToActionText is non-null. Clicking it sends
        // PlayEpisode. Image clicks are ignored.
        PodcastHero(
            primaryText = data.title,
            null,
            imgSrc = data.imageUrl,
            bgImgSrc = data.backgroundImageUrl,
            onImgClicked = {},
            navButton = {
                data.callToActionText?.let { callToActionText ->
                    PodcastHeroPrimaryButton(
                        text = callToActionText,
                        onClick = { onAction(PodcastEpisodePageAction.PlayEpisode) },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            },
            modifier = Modifier
                .skeleton(showAsSkeleton = showAsSkeleton)
        )

        val descriptionHtml = data.descriptionHtml
        val description = data.description

        // The text is keyed on both description fields and onAction, so the HTML is only re-parsed
        // when one of them changes. The link listener also always captures the current callback.
        // For example, descriptionHtml "  " with description "Hi" gives the plain text "Hi", and
        // if both are null the result is empty text.
        val descriptionText =
            remember(descriptionHtml, description, onAction) {
                if (descriptionHtml.isNullOrBlank()) {
                    AnnotatedString(description.orEmpty())
                } else {
                    AnnotatedString.fromHtml(
                        htmlString = descriptionHtml,
                        linkStyles =
                            TextLinkStyles(
                                style = SpanStyle(
                                    textDecoration = TextDecoration.Underline
                                )
                            ),
                        // Only URL links are forwarded as actions
                        linkInteractionListener = { annotation ->
                            (annotation as? LinkAnnotation.Url)?.url?.let { url ->
                                onAction(
                                    PodcastEpisodePageAction.OpenUrl(url)
                                )
                            }
                        }
                    )
                }
            }

        // Because padding comes before background, the outer 10dp margin stays outside the surface
        // colour. The Text's own 15dp padding then sits inside the coloured card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .background(color = colors.surface)
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
                    .skeleton(showAsSkeleton = showAsSkeleton),
                text = descriptionText,
                style = typography.largeBody.copy(colors.titleText)
            )
        }

        // Reserves platform spacing plus the navigation bar inset at the end of the scroll, so the
        // last of the description is not hidden behind the system navigation bar.
        Spacer(modifier = Modifier.amaliaPlatformSpacing().navigationBarsPadding())
    }
}

/**
 * The toolbar is drawn for every state. It receives the full state and the bookmarking flag, so it
 * can reflect them independently of the hero area.
 */
@Composable
fun PodcastEpisodePageContent(
    state: PodcastEpisodePageState,
    toolbarIconRes: Int?,
    isBookmarkingEnabled: Boolean,
    onAction: (PodcastEpisodePageAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PodcastEpisodePageToolbar(state, toolbarIconRes, isBookmarkingEnabled, onAction)

        // weight(1f) gives this box all height left under the toolbar, which lets the hero's own
        // fillMaxSize and vertical scroll work within a bounded area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Loading and Error share the skeleton layout with an empty callback, so taps on the
            // placeholder do nothing. Any other state leaves the area blank.
            when (state) {
                is PodcastEpisodePageState.Loading,
                is PodcastEpisodePageState.Error -> Hero(
                    PodcastEpisodeSkeletonData.hero,
                    {},
                    showAsSkeleton = true
                )

                is PodcastEpisodePageState.Content -> Hero(
                    state.hero,
                    onAction,
                    showAsSkeleton = false
                )

                else -> {}
            }
        }
    }
}

/**
 * Previews the Loading state, which shows the skeleton hero under the toolbar.
 */
@Preview
@Composable
fun PreviewPodcastEpisodePageContent() {
    PodcastDestinationPreviewRoot {
        PodcastEpisodePageContent(
            state = PodcastEpisodePageState.Loading,
            toolbarIconRes = null,
            onAction = {},
            isBookmarkingEnabled = false
        )
    }
}
