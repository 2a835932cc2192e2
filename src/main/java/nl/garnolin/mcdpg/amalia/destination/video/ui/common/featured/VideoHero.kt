/*
 * Renders a fixed-height hero banner for a video page from an AmaliaVideoHeroData. The banner
 * stacks three layers: a background, a vertical scrim gradient, and a bottom-aligned column
 * holding an optional poster, the title and description, and a button bar. The background is
 * either a background video player with a thumbnail over it or a plain cropped image. Both the
 * poster click and the play button report through the single onLinkClick callback, with
 * ItemClickData built from the hero id, position 0 and the teaser metadata.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material.Text
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.common.compose.preview.previewPlaceholder
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoHeroData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.video.BackgroundVideoPlayer
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.LocalVideoDestinationColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography.LocalVideoDestinationTypography
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import nl.garnolin.mcdpg.amalia.model.Image

@Composable
fun VideoHero(
    data: AmaliaVideoHeroData,
    onLinkClick: (link: AmaliaVideoNavLink, clickData: ItemClickData) -> Unit,
    modifier: Modifier = Modifier,
    favouritesParameters: FavouritesParameters? = null,
    pushSubscriptionParameters: PushSubscriptionParameters? = null
) {
    // Featured and Show heroes get the taller 408 dp. Every other type, Unknown included, gets 294
    // dp. The same value is passed down to the background so a video player can size itself to the
    // banner.
    val heroHeight = when (data.type) {
        AmaliaVideoHeroData.Type.Featured, AmaliaVideoHeroData.Type.Show -> 408.dp
        AmaliaVideoHeroData.Type.Channel,
        AmaliaVideoHeroData.Type.Keyword,
        AmaliaVideoHeroData.Type.Segment,
        AmaliaVideoHeroData.Type.Album,
        AmaliaVideoHeroData.Type.Unknown -> 294.dp
    }
    val typography = LocalVideoDestinationTypography.current

    // BottomCenter alignment here, together with spacedBy(10.dp, Alignment.Bottom) in the inner
    // column, pins the text and buttons to the lower edge, where the gradient sits.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(heroHeight),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Box children draw in declaration order, so the background must come first and the
        // gradient second. The text then lands on top of the scrim and stays readable.
        VideoHeroBackground(data, heroHeight, Modifier.fillMaxSize())
        VideoHeroGradient(Modifier.fillMaxSize())
        Column(
            Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Bottom)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // The poster is left out entirely when its URL is empty. When it is shown, it is
                // clickable only if callToActionLink is non-null.
                if (data.posterImageUrl.isNotEmpty()) {
                    AsyncImage(
                        modifier = Modifier
                            .width(100.dp)
                            .height(146.dp)
                            .clickable(
                                onClick = onCallToActionLinkClick(onLinkClick, data.callToActionLink, data),
                                enabled = data.callToActionLink != null
                            ),
                        model = data.posterImageUrl,
                        contentDescription = data.title,
                        placeholder = previewPlaceholder(),
                        contentScale = ContentScale.Crop
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = data.title,
                        style = typography.heroTitle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                    Text(
                        text = data.description,
                        style = typography.heroDescription,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4
                    )
                }
            }
            // The play action uses whatever link the button bar passes in, not callToActionLink.
            // It reports the same position 0 as the poster click.
            VideoHeroButtonBar(
                data = data,
                onPlayClick = { link -> onLinkClick(link, ItemClickData(data.id, 0, data.teaserMetaData)) },
                modifier = Modifier.fillMaxWidth(),
                favouritesParameters = favouritesParameters,
                pushSubscriptionParameters = pushSubscriptionParameters
            )
        }
    }
}

/**
 * Builds and returns the click lambda rather than calling it. A null link turns it into a no-op,
 * so clickable always receives a non-null handler.
 */
private fun onCallToActionLinkClick(
    onLinkClick: (link: AmaliaVideoNavLink, clickData: ItemClickData) -> Unit,
    link: AmaliaVideoNavLink?,
    heroData: AmaliaVideoHeroData
): () -> Unit = {
    if (link != null) {
        onLinkClick(link, ItemClickData(heroData.id, 0, heroData.teaserMetaData))
    }
}

@Composable
private fun VideoHeroBackground(data: AmaliaVideoHeroData, videoHeightDp: Dp, modifier: Modifier = Modifier) {
    // The hasVideo flag alone decides between the video layer and the static background image.
    if (data.hasVideo) {
        VideoHeroVideo(data, videoHeightDp, modifier)
    } else {
        VideoHeroImage(data.backgroundImage, data.title, modifier)
    }
}

@Composable
private fun VideoHeroImage(image: Image?, contentDescription: String?, modifier: Modifier = Modifier, fallback: Image? = null) {
    // BoxWithConstraints supplies the laid-out size so the image URL can request matching pixels.
    // For example, a 360 dp by 294 dp box at density 3 asks for 1080 by 882 px.
    BoxWithConstraints(modifier = modifier) {
        val density = LocalDensity.current
        val width = with(density) { maxWidth.roundToPx() }
        val height = with(density) { maxHeight.roundToPx() }
        // remember has no keys, so this URL is computed on the first composition only and then
        // kept. It is held in state so onError can replace it.
        var imageUrl by remember { mutableStateOf(image?.buildUrl(width, height, Image.Density.HIGH)) }
        // The fallback URL is likewise fixed on first composition. It is null when no fallback
        // image is given.
        val fallbackUrl = remember { fallback?.buildUrl(width, height, Image.Density.HIGH) }
        // The inequality check limits the switch to one: once the model already equals the
        // fallback, a failing fallback does not trigger another swap. With no fallback, the model
        // becomes null.
        AsyncImage(
            model = imageUrl,
            contentDescription = contentDescription,
            modifier = modifier,
            placeholder = previewPlaceholder(),
            onError = {
                // Switch to the fallback image once the primary one fails to load
                if (imageUrl != fallbackUrl) imageUrl = fallbackUrl
            },
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
private fun VideoHeroVideo(data: AmaliaVideoHeroData, videoHeightDp: Dp, modifier: Modifier = Modifier) {
    // The thumbnail starts out visible so something is on screen before the player reports its
    // state.
    var isThumbnailVisible by remember { mutableStateOf(true) }

    Box(modifier = modifier) {
        // A null videoUrl is passed as an empty string. The player's callback drives whether the
        // thumbnail is shown.
        BackgroundVideoPlayer(data.videoUrl ?: "", videoHeightDp) { visible ->
            isThumbnailVisible = visible
        }

        if (isThumbnailVisible) {
            // Drawn after the player inside the same Box, so it covers the video while visible. If
            // the thumbnail fails to load, it falls back to the background image.
            VideoHeroImage(data.videoThumbnail, data.title, modifier, fallback = data.backgroundImage)
        }
    }
}

@Composable
private fun VideoHeroGradient(modifier: Modifier = Modifier) {
    // The scrim colours come from the video destination theme's composition local, so the gradient
    // follows the current colour scheme.
    val colors = LocalVideoDestinationColors.current
    Box(
        modifier
            .background(
                Brush.verticalGradient(
                    listOf(
                        colors.heroScrimGradientTop,
                        colors.heroScrimGradientBottom
                    )
                )
            )
    )
}

@Composable
fun PreviewVideoHeroSection() {
    // Shows the hero with the AmaliaVideoHero sample inside the Preview wrapper, using a click
    // handler that ignores both arguments.
    Preview {
        VideoHero(
            data = AmaliaVideoHero,
            onLinkClick = { _, _ -> }
        )
    }
}
