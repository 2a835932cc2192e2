/*
 * Renders one row of a video list: a 16:9 thumbnail with an auth icon and a state label, next to a
 * title of up to three lines. Tapping the row passes the item's link and click-tracking data to
 * the caller. While the item is playing, VideoBar fades the thumbnail and title through one
 * animated alpha and turns off the click. StateLabel then shows a current-video caption; otherwise
 * it shows the duration and a play icon. Traversal indices set the screen-reader order, and
 * PreviewHomeVideoBar wraps the row with preview data.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import coil.compose.AsyncImage

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.color.alpha50
import nl.garnolin.mcdpg.amalia.common.compose.preview.previewPlaceholder
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBarData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.R
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoBarData
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.AmaliaVideoAuthIcon
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.AmaliaVideoDurationText

/**
 * The tracking payload combines the caller-supplied list position with the item's id and teaser
 * metadata. Because clickable is disabled while data.isPlaying is true, tapping the playing row
 * sends no callback.
 */
@Composable
internal fun VideoBar(
    index: Int,
    data: AmaliaVideoBarData,
    onLinkClick: (link: AmaliaVideoNavLink, itemClickData: ItemClickData) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current

    // Animates toward 0.3 while playing and toward 1 otherwise, so toggling isPlaying gives a fade
    // rather than a jump. The thumbnail and title read the same state and fade together, but
    // StateLabel does not read it and stays fully opaque.
    val alphaAnimation: State<Float> = animateFloatAsState(
        targetValue = if (data.isPlaying) 0.3F else 1F,
        label = "PlayingAlphaAnimation"
    )

    // Screen readers visit the title first, then the thumbnail and its label
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                enabled = !data.isPlaying,
                onClick = { onLinkClick(data.link, ItemClickData(data.id, index, data.teaserMetaData)) }
            )
            .semantics { isTraversalGroup = true },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A width of 138 dp at ratio 1.7777778 (16:9) gives a height of about 77.6 dp. zIndex 1
        // draws the box above the title. BottomEnd content alignment places StateLabel in the
        // lower right corner unless a child sets its own alignment.
        Box(
            modifier = Modifier
                .width(138.dp)
                .aspectRatio(1.7777778F)
                .zIndex(1.0F)
                .semantics { traversalIndex = 1.0F },
            contentAlignment = Alignment.BottomEnd
        ) {
            // The image fills the box and is cropped to it. It has no content description, so
            // screen readers skip it. The alpha is applied before the 5 dp rounded clip.
            AsyncImage(
                model = data.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .alpha(alphaAnimation.value)
                    .clip(RoundedCornerShape(5.dp)),
                placeholder = previewPlaceholder(),
                contentScale = ContentScale.Crop
            )
            // Its own TopEnd alignment overrides the box's BottomEnd, which keeps the icon away
            // from the state label.
            AmaliaVideoAuthIcon(
                authLevel = data.authLevel,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
            )

            // StateLabel receives the same data twice: the isPlaying argument is taken from
            // data.isPlaying.
            StateLabel(
                isPlaying = data.isPlaying,
                data = data,
                modifier = Modifier
                    .semantics { traversalIndex = 2.0F }
            )
        }
        // weight(1) gives the title all the width left after the 138 dp box and the 10 dp spacing.
        // Text longer than three lines is cut off with an ellipsis.
        Text(
            text = data.title,
            modifier = Modifier
                .alpha(alphaAnimation.value)
                .weight(1.0F)
                .semantics { traversalIndex = 0.0F },
            color = colors.quaternary,
            style = typography.heading3,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
private fun StateLabel(isPlaying: Boolean, data: AmaliaVideoBarData, modifier: Modifier = Modifier) {
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current
    // This value is used as a corner percentage in the shape below. RoundedCornerShape takes
    // topStart, topEnd, bottomEnd and bottomStart in that order. With 50, the right side is fully
    // rounded into a pill end; with 0, all corners are square.
    val padding = if (isPlaying) {
        0
    } else {
        50
    }
    Row(
        modifier = modifier
            .padding(4.dp)
            .background(
                color = nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors.black.alpha50,
                shape = RoundedCornerShape(0, padding, padding, 0)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The playing branch shows only the uppercased current-video string, with no icon.
        if (isPlaying) {
            Text(
                text = provideString(key = StringKey.Media.Video.CurrentVideo).uppercase(),
                modifier = Modifier
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                color = colors.quaternary,
                style = typography.body3
            )
        } else {
            // Duration is nullable, so when it is absent only the play icon is shown. The value is
            // converted to Long before being passed on.
            data.duration?.let {
                AmaliaVideoDurationText(
                    duration = it.toLong(),
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .padding(
                            start = 6.dp,
                            end = 4.dp
                        ),
                    color = colors.quaternary,
                    style = typography.body3
                )
            }
            // FillHeight scales the icon to the row's height, which the duration text's vertical
            // padding sets. The icon is decorative.
            Image(
                painter = painterResource(id = R.drawable.mcdpg_video_destination_ic_play),
                contentDescription = null,
                contentScale = ContentScale.FillHeight
            )
        }
    }
}

/**
 * Uses list index 0 and a click handler that does nothing, so the preview renders the row without
 * navigation or tracking.
 */
@Composable
fun PreviewHomeVideoBar(isPlaying: Boolean) {
    VideoDestinationPreview {
        VideoBar(
            index = 0,
            data = previewVideoBarData.copy(isPlaying = isPlaying),
            onLinkClick = { _, _ -> }
        )
    }
}
