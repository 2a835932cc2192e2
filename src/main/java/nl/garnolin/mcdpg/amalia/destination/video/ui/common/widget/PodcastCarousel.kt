/*
 * Renders a titled, horizontally scrolling carousel of podcast show tiles. PodcastCarousel reads
 * the theme colours and typography from composition locals. It stacks a heading, a divider and a
 * lazily composed row, and passes each tile, its position and the caller's click callback to
 * PodcastShow. PreviewPodcastCarousel shows it inside VideoDestinationPreview with data from
 * getPreviewPodcastCarouselData.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewPodcastCarouselData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaPodcastCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.PodcastShow
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography

@Composable
public fun PodcastCarousel(
    data: AmaliaPodcastCarouselData,
    onLinkClick: (AmaliaVideoNavLink, ItemClickData) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current

    // The 10.dp spacing separates heading, divider and row; the heading's own 16.dp top padding
    // adds the space above it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // With softWrap off, the title breaks only at explicit newlines, up to two lines, and is
        // ellipsized where it runs past the width.
        Text(
            text = data.title,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 10.dp),
            color = colors.quaternary,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
            style = typography.heading2
        )
        Divider(
            modifier = Modifier.padding(horizontal = 10.dp),
            thickness = 1.dp,
            color = colors.tertiary
        )
        // Horizontal padding goes in contentPadding rather than the modifier, so tiles scroll to
        // the row's edges while the first and last still line up with the 10.dp inset of the
        // heading and divider.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentPadding = PaddingValues(horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Each tile gets its zero-based index; an empty tiles list leaves an empty row under
            // the heading and divider.
            itemsIndexed(data.tiles) { index, item ->
                PodcastShow(index, item, onLinkClick)
            }
        }
    }
}

@Preview
@Composable
fun PreviewPodcastCarousel() {
    VideoDestinationPreview {
        // The empty lambda makes tile clicks do nothing in the preview.
        PodcastCarousel(
            data = getPreviewPodcastCarouselData(),
            onLinkClick = { _, _ -> }
        )
    }
}
