/*
 * Lays out a video's detail section as a full-width column with 10dp side padding and 16dp gaps: a
 * header with the title and one date label, an optional description, then the link bars between
 * two dividers. Link clicks and the favourites and push subscription parameters are not used here;
 * they are passed unchanged to every VideoLinkBar.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoDetailsData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoDescription
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoDivider
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoLiveDateLabel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoPublicationDateLabel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography

@Suppress("LongMethod", "ComplexMethod")
@Composable
internal fun VideoDetails(
    data: AmaliaVideoDetailsData,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    favouritesParameters: FavouritesParameters?,
    pushSubscriptionParameters: PushSubscriptionParameters?,
    modifier: Modifier = Modifier,
) {
    // Theme colours and typography are read once from composition locals and shared by the title
    // and both date label variants.
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = data.liveEvent != null) {},
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null title still emits an empty Text, so the header always has a title slot and
            // its 4dp spacing.
            data.title.orEmpty().let { title ->
                Text(
                    text = title,
                    color = colors.quaternary,
                    style = typography.heading1,
                )
            }

            // Copying the properties into locals lets the when branches smart-cast them to
            // non-null.
            val liveEvent = data.liveEvent
            val publicationTimestamp = data.publicationTimestamp

            // A live event takes precedence: when both liveEvent and publicationTimestamp are set,
            // only the live label is shown, and when neither is set, the header has no date line.
            when {
                liveEvent != null -> {
                    VideoLiveDateLabel(
                        data = liveEvent,
                        color = colors.quaternary,
                        style = typography.body1,)
                }

                publicationTimestamp != null -> {
                    VideoPublicationDateLabel(
                        timestamp = publicationTimestamp,
                        color = colors.quaternary,
                        style = typography.body1,)
                }

                else -> {}
            }
        }

        // With a null description nothing is emitted, and spacedBy adds no 16dp gap for the
        // missing child.
        data.description?.let {
            VideoDescription(
                text = it,
                modifier = Modifier.fillMaxWidth(),)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            VideoDivider()

            // One VideoLinkBar is drawn per entry, in list order; an empty list leaves the two
            // dividers directly below each other, 12dp apart.
            data.linkBars.forEach { linkBar ->
                VideoLinkBar(
                    data = linkBar,
                    onLinkClick = onLinkClick,
                    favouritesParameters = favouritesParameters,
                    pushSubscriptionParameters = pushSubscriptionParameters,
                )
            }

            VideoDivider()
        }
    }
}
