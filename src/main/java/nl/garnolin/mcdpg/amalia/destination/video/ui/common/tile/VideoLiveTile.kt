/*
 * Renders a clickable tile for a live video: an outer Column holds a 16:9 image Box with overlays,
 * then a text Column below it. The outer semantics merge all children into one accessibility node.
 * The traversalIndex values set the screen-reader order: title 0, date label 1, image box 2, auth
 * icon 3. The optional liveEvent decides which extras appear: a play button when it is not
 * upcoming, a live badge when it is live, and a date label whenever it is present.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.common.compose.preview.previewPlaceholder
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLiveTileData
import nl.garnolin.mcdpg.amalia.destination.video.ui.R
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoLiveDateLabel
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.AmaliaVideoAuthIcon

/**
 * Displays a live video tile composed of a 16:9 image thumbnail, a play button overlay for events that are not upcoming,
 * a live icon at top start,
 * an authorization level icon at top end,
 * a headline text and an optional date label below the image.
 *
 * @param data The data required for visual state of the tile: headline, imageUrl, authLevel and optional liveEvent
 *
 * @param onClick Function to be executed on click
 *
 * @param modifier Modifier for styling or layout
 */

@Composable
public fun VideoLiveTile(data: AmaliaVideoLiveTileData, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current

    // mergeDescendants makes the whole tile one accessibility node, so the click action and texts
    // are announced together. isTraversalGroup keeps the traversalIndex values below scoped to
    // this tile's children rather than the whole screen.
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .semantics(mergeDescendants = true) { isTraversalGroup = true },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The 16:9 ratio with full width gives, for example, a 320dp wide tile a 180dp high image.
        // zIndex 2 draws this box above its sibling Column wherever they overlap. Traversal index
        // 2 puts it after the title and date.
        Box(
            modifier = Modifier
                .aspectRatio(16 / 9f)
                .fillMaxWidth()
                .zIndex(2f)
                .semantics { traversalIndex = 2f },
            contentAlignment = Alignment.TopStart
        ) {
            // matchParentSize sizes the image to the Box without taking part in measuring it. Crop
            // fills the rounded 16:9 area and cuts off any overflow. A null contentDescription
            // keeps the picture out of accessibility announcements.
            AsyncImage(
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(5.dp)),
                model = data.imageUrl,
                placeholder = previewPlaceholder(),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            // Comparing with false means a null liveEvent gives null here, so no play button
            // appears. The button shows only for an existing event that is not upcoming.
            if (data.liveEvent?.isUpcoming() == false) {
                Image(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(48.dp),
                    painter = painterResource(id = R.drawable.mcdpg_video_destination_ic_play),
                    contentDescription = null
                )
            }
            // Overlay with the auth and live icons on top of the image
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize(),

                ) {
                // The auth icon sits top end. Traversal index 3 makes it the last item read.
                AmaliaVideoAuthIcon(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .height(20.dp)
                        .semantics { traversalIndex = 3f },
                    authLevel = data.authLevel
                )
                // The == true check also excludes a null liveEvent. The live badge sits top start,
                // opposite the auth icon.
                if (data.liveEvent?.isLive() == true) {
                    Image(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .height(20.dp),
                        painter = painterResource(id = R.drawable.mcdpg_video_destination_live),
                        contentDescription = null
                    )
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Traversal index 0 makes the title the first thing read, even though it is drawn
            // below the image.
            Text(
                modifier = Modifier.semantics { traversalIndex = 0f },
                text = data.title,
                color = colors.quaternary,
                style = typography.heading3
            )
            // The date label exists only when liveEvent is non-null. It shares the title's colour
            // but uses the smaller body1 style.
            data.liveEvent?.let {
                VideoLiveDateLabel(
                    modifier = Modifier.semantics { traversalIndex = 1f },
                    data = it,
                    color = colors.quaternary,
                    style = typography.body1,)
            }
        }
    }
}

@Composable
@Preview
fun VideoLiveEventPreview() {
    // The preview content lambda is empty, so only the preview wrapper renders and no tile is
    // shown.
    VideoDestinationPreview { }
}
