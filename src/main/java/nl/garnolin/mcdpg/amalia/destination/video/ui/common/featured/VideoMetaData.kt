/*
 * Renders the metadata block under a featured video: the description text, one link bar section
 * per entry in data.linkBars, and an optional tag carousel, with hairline dividers between them.
 * Colours and typography come from the video destination composition locals rather than from
 * parameters. Every link click and every tag click goes to the single onLinkClick callback. The
 * favourites and push parameters are handed unchanged to each link bar section. A preview
 * composable fills the block with sample data.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoFeaturedMetaData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLinkBarData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.VideoLinkBarSection
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tag.VideoTagCarousel
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.LocalVideoDestinationColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography.LocalVideoDestinationTypography

/**
 * The sample holds two identical link bars of four share links each and two tags with tracker
 * maps, so both the link bar loop and the tag branch render; the favourites and push parameters
 * are null.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
internal fun PreviewVideoMetaData() {
    Preview {
        VideoMetaData(
            data = AmaliaVideoFeaturedMetaData(
                description = "According to Catholic experts there is far more to an exorcism than a priest muttering “a few hocus-pocus latin words" +
                    " and sprinkling a bit of holy water around.", linkBars = listOf(
                    AmaliaVideoLinkBarData(
                        title = "Share with vriendin P.Voorbeeld",
                        links = listOf(
                            AmaliaVideoNavLink(
                                title = "WhatsApp",
                                url = "whatsapp://send?text=%s %s"
                            ),
                            AmaliaVideoNavLink(
                                title = "Facebook",
                                url = "fb://publish/profile/?id=%s"
                            ),
                            AmaliaVideoNavLink(
                                title = "X",
                                url = "twitter://post?message=%s %s"
                            ),
                            AmaliaVideoNavLink(
                                title = "Reddit",
                                url = "reddit://submit?url=%s&title=%s"
                            )
                        )
                    ),
                    AmaliaVideoLinkBarData(
                        title = "Share with vriendin P.Voorbeeld",
                        links = listOf(
                            AmaliaVideoNavLink(
                                title = "WhatsApp",
                                url = "whatsapp://send?text=%s %s"
                            ),
                            AmaliaVideoNavLink(
                                title = "Facebook",
                                url = "fb://publish/profile/?id=%s"
                            ),
                            AmaliaVideoNavLink(
                                title = "X",
                                url = "twitter://post?message=%s %s"
                            ),
                            AmaliaVideoNavLink(
                                title = "Reddit",
                                url = "reddit://submit?url=%s&title=%s"
                            )
                        )
                    )
                ), tags = listOf(
                    AmaliaVideoNavLink(
                        guid = "guid1",
                        title = "Person",
                        url = "url1",
                        tracker = mapOf("path_ins" to "foo.bar")
                    ),
                    AmaliaVideoNavLink(
                        guid = "guid2",
                        title = "Guy",
                        url = "url2",
                        tracker = mapOf("path_ins" to "foo.buz")
                    )
                )
            ),
            onLinkClick = { },
            modifier = Modifier,
            favouritesParameters = null,
            pushSubscriptionParameters = null
        )
    }
}

/**
 * The order is description, divider, link bars, divider, then tags and a closing divider only when
 * there are tags, so a block without tags ends on the second divider. With an empty linkBars list,
 * the empty inner column still takes a slot in the outer column, so the two dividers end up 32dp
 * apart (16dp on each side of it).
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
internal fun VideoMetaData(
    data: AmaliaVideoFeaturedMetaData,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    modifier: Modifier = Modifier,
    favouritesParameters: FavouritesParameters? = null,
    pushSubscriptionParameters: PushSubscriptionParameters? = null
) {
    // These are read from composition locals, so a provider higher in the tree changes the text
    // style and colours without any new parameters.
    val typography = LocalVideoDestinationTypography.current
    val colors = LocalVideoDestinationColors.current

    // The caller's modifier comes before the 10dp horizontal padding, and spacedBy(16.dp) puts
    // 16dp between each pair of direct children, counting the dividers and the inner column.
    Column(
        modifier = modifier.padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = data.description,
            style = typography.videoTileDescription,
            color = colors.bodyText
        )

        VideoMetaDataDivider()

        // The link bars are grouped here with a tighter 8dp spacing; the outer 16dp gap applies
        // only around the group as a whole, so three bars give two 8dp gaps inside it.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            for (linkBar in data.linkBars) {
                // Each bar receives the same onLinkClick and the same nullable favourites and push
                // parameters, and a null is passed through as it is.
                VideoLinkBarSection(
                    link = linkBar,
                    onLinkClick = onLinkClick,
                    favouritesParameters = favouritesParameters,
                    pushSubscriptionParameters = pushSubscriptionParameters
                )
            }
        }

        VideoMetaDataDivider()

        // render tags
        if (data.tags.isNotEmpty()) {
            // Tags are AmaliaVideoNavLink values too, so tag clicks reuse onLinkClick. The
            // carousel gets a fresh fillMaxWidth modifier rather than the caller's modifier.
            VideoTagCarousel(
                tags = data.tags,
                onTagClick = onLinkClick,
                modifier = Modifier.fillMaxWidth()
            )

            // This closing divider sits inside the branch, so it appears only when at least one
            // tag was rendered.
            VideoMetaDataDivider()
        }
    }
}

/**
 * Shared divider style: Dp.Hairline takes no layout space and draws a single pixel whatever the
 * screen density, in the theme's divider colour.
 */
@Composable
private fun VideoMetaDataDivider(modifier: Modifier = Modifier) {
    // The colours are read again here, so a divider used anywhere under the same provider matches
    // the ones in VideoMetaData.
    val colors = LocalVideoDestinationColors.current

    HorizontalDivider(
        modifier = modifier,
        thickness = Dp.Hairline,
        color = colors.divider
    )
}
