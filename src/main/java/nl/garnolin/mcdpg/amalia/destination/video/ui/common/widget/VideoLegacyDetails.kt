/*
 * Shows a video's metadata block in Compose: a title, then either a live-event label or a
 * publication date, an optional description and a divider. After that, if there are any link bars,
 * it shows them as a list of VideoLinkBar rows followed by a second divider. Colours and
 * typography come from the Amalia theme composition locals. The click callback and the favourites
 * and push parameters are handed unchanged to every link bar.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.runtime.Composable

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoFeaturedMetaData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoDescription
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoDivider
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoLiveDateLabel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoPublicationDateLabel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography

/**
 * The preview renders only fixed placeholder text inside the preview wrapper, not
 * VideoLegacyDetails itself.
 */
@Composable
fun PreviewVideoMetaData() {
    VideoDestinationPreview {
        Text(text = "Some data")
    }
}

@Composable
internal fun VideoLegacyDetails(
    data: AmaliaVideoFeaturedMetaData,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    modifier: Modifier = Modifier,
    favouritesParameters: FavouritesParameters,
    pushSubscriptionParameters: PushSubscriptionParameters
) {
    // Both values are read from composition locals, so a theme provider must sit above this call
    // in the composition.
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current

    // The header, description, divider and link section are spaced 16dp apart, and the 10dp
    // horizontal padding is added after whatever the caller's modifier already holds.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = modifier.padding(horizontal = 10.dp)
    ) {
        // region Header
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier.fillMaxWidth()
        ) {
            // A null title becomes an empty string, so the Text still takes part in the layout.
            Text(
                text = data.title.orEmpty(),
                style = typography.heading1,
                color = colors.quaternary
            )
            // The properties are copied into locals so the null checks below smart-cast them for
            // the label calls.
            val liveEventData = data.liveEvent
            val publicationDate = data.publicationDate
            // The live event takes priority: if both liveEvent and publicationDate are set, only
            // the live label shows, and if neither is set, no date row is drawn.
            if (liveEventData != null) {
                VideoLiveDateLabel(
                    data = liveEventData,
                    color = colors.quaternary,
                    style = typography.body1
                )

            } else if (publicationDate != null) {
                VideoPublicationDateLabel(
                    timestamp = publicationDate,
                    color = colors.quaternary,
                    style = typography.body1
                )
            }
        }
        // Only a null description is skipped; an empty string still produces a VideoDescription.
        val description = data.description
        if (description != null) {
            VideoDescription(
                text = description,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // This divider is always drawn, even when there is no description and no links.
        VideoDivider()
        // endregion


        // region Links
        data.linkBars.takeIf { it.isNotEmpty() }?.let { links ->
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Bars appear in linkBars order, and each one gets the same callback and
                    // parameters.
                    links.forEach { link ->
                        VideoLinkBar(
                            data = link,
                            onLinkClick = onLinkClick,
                            favouritesParameters = favouritesParameters,
                            pushSubscriptionParameters = pushSubscriptionParameters
                        )
                    }
                }
                // Because takeIf returns null for an empty list, the let block is skipped and
                // neither the bars nor this second divider appear.
                VideoDivider()
            }
        }
        // endregion

    }

}
