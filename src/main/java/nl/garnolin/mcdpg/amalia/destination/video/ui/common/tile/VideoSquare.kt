/*
 * Renders a clickable video tile: a 16:9 thumbnail with overlays, and the title below it. It also
 * provides a preview that shows the tile as either playing or not playing. VideoSquare reads
 * colors and typography from composition locals and derives one alpha from isPlaying, which dims
 * both the thumbnail and the title. The same flag disables the click and swaps the play icon and
 * duration for a "current video" label. Semantics groups and traversal indices make screen readers
 * announce the title first, even though it is laid out last.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.common.compose.color.alpha50
import nl.garnolin.mcdpg.amalia.common.compose.preview.previewPlaceholder
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoSquareData
import nl.garnolin.mcdpg.amalia.destination.video.ui.R
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoSquareData
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.AmaliaVideoAuthIcon
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.AmaliaVideoDurationText

/**
 * Overrides only isPlaying on the shared preview data, with index fixed at 0 and a no-op click
 * handler, so one preview function covers both tile states.
 */
@Composable
internal fun PreviewVideoSquare(isPlaying: Boolean) {
    VideoDestinationPreview {
        VideoSquare(
            index = 0,
            data = previewVideoSquareData.copy(isPlaying = isPlaying),
            onLinkClick = { _, _ -> },
        )
    }
}

/**
 * index is used only to build the ItemClickData passed to onLinkClick. modifier applies to the
 * outer Column, so the caller controls the tile's size.
 */
@Composable
internal fun VideoSquare(
    index: Int,
    data: AmaliaVideoSquareData,
    onLinkClick: (link: AmaliaVideoNavLink, data: ItemClickData) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current

    // For example, isPlaying = true gives 0.3f, so the thumbnail and title render at 30% opacity;
    // false leaves both fully opaque.
    val alpha = if (data.isPlaying) 0.3f else 1f

    // Accessibility reading order: title (0), image (1), auth icon (2)
    Column(
        modifier = modifier
            .clickable(
                enabled = !data.isPlaying,
                onClick = { onLinkClick(data.link, ItemClickData(data.id, index, data.teaserMetaData)) },
            )
            .semantics(mergeDescendants = false) {
                // Marking the whole tile as a traversal group keeps the child traversalIndex
                // values (0, 1, 2) ordered within this tile rather than against other elements on
                // screen.
                isTraversalGroup = true
            },
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // zIndex(1f) raises this box above its sibling title in drawing order, and traversalIndex
        // 1 makes it the second element announced.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .zIndex(1f)
                .semantics(mergeDescendants = false) {
                    traversalIndex = 1f
                },
        ) {
            // A null contentDescription leaves the thumbnail out of spoken content. Crop fills the
            // 16:9 frame, and the rounded clip trims the corners after alpha is applied.
            AsyncImage(
                model = data.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .alpha(alpha)
                    .clip(RoundedCornerShape(5.dp)),
                placeholder = previewPlaceholder(),
                contentScale = ContentScale.Crop,
            )
            // The decorative play icon appears only while the tile is clickable, centered at a
            // fixed 48dp.
            if (!data.isPlaying) {
                Image(
                    painter = painterResource(R.drawable.mcdpg_video_destination_ic_play),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(48.dp),
                )
            }
            // Overlays the thumbnail's exact bounds with a 5dp inset. It is its own traversal
            // group so the auth icon's index is ordered inside it.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .padding(5.dp)
                    .semantics(mergeDescendants = false) {
                        isTraversalGroup = true
                    },
            ) {
                AmaliaVideoAuthIcon(
                    authLevel = data.authLevel,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .semantics(mergeDescendants = false) {
                            traversalIndex = 2f
                        },
                )
                // The playing state replaces the duration with the uppercased "current video"
                // string. Both variants use the same bottom-end position, translucent black
                // background and padding.
                if (data.isPlaying) {
                    Text(
                        text = provideString(StringKey.Media.Video.CurrentVideo).uppercase(),
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .background(AmaliaColors.black.alpha50)
                            .padding(vertical = 4.dp, horizontal = 6.dp),
                        color = AmaliaColors.white,
                        style = typography.body2,
                    )
                } else {
                    // When duration is null, the bottom-end corner stays empty; otherwise the
                    // value is widened to Long for the duration text.
                    data.duration?.let {
                        AmaliaVideoDurationText(
                            duration = it.toLong(),
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .background(AmaliaColors.black.alpha50)
                                .padding(vertical = 4.dp, horizontal = 6.dp),
                            color = AmaliaColors.white,
                            style = typography.body2,
                        )
                    }
                }
            }
        }

        // Laid out after the image but given traversalIndex 0, so it is read first. It shares the
        // image's alpha, so it dims while the item is playing.
        Text(
            text = data.title,
            modifier = Modifier
                .alpha(alpha)
                .padding(bottom = 16.dp)
                .semantics(mergeDescendants = false) {
                    traversalIndex = 0f
                },
            color = colors.quaternary,
            style = typography.heading3,
        )
    }
}
