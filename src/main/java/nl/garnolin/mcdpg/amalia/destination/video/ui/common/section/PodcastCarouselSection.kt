/*
 * Renders a podcast carousel section as a vertical stack: the section title, a thin divider, and a
 * horizontally scrolling row of PodcastShow tiles built from data.tiles. Colors and text styles
 * are read from composition locals at the top and applied to the title and divider. The click
 * callback goes unchanged to every tile together with the tile's index, so a tap reaches the
 * caller as a nav link plus click data. A preview composes the section with mock data and a click
 * handler that does nothing.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaPodcastCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.PodcastShow
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.LocalVideoDestinationColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography.LocalVideoDestinationTypography
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

@Composable
fun PodcastCarouselSection(
    data: AmaliaPodcastCarouselData,
    onLinkClick: (AmaliaVideoNavLink, ItemClickData) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalVideoDestinationColors.current
    val typography = LocalVideoDestinationTypography.current

    // spacedBy puts a 10dp gap between each pair of children (title, divider, row) but none before
    // the first or after the last.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        modifier = modifier,
    ) {
        // The title is capped at two lines with an ellipsis. Its 10dp horizontal padding matches
        // the divider and the row's content padding, so all three share the same left edge.
        Text(
            text = data.title,
            color = colors.titleText,
            style = typography.sectionTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 10.dp),
        )
        Divider(
            modifier = Modifier.padding(horizontal = 10.dp),
            thickness = 1.dp,
            color = colors.divider,
        )
        // The 10dp inset is content padding rather than a padding modifier, so tiles scroll under
        // the edges while the first and last tile still sit 10dp in.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            contentPadding =
                PaddingValues(
                    horizontal = 10.dp,
                    vertical = 0.dp,
                ),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        ) {
            // The index given to each tile is its position in data.tiles. With no item keys, tiles
            // are also told apart by that position.
            itemsIndexed(data.tiles) { index, item ->
                PodcastShow(
                    index,
                    item,
                    onLinkClick,
                )
            }
        }
    }
}

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun PreviewPodcastCarouselSection() {
    Preview {
        PodcastCarouselSection(
            data = mockAmaliaPodcastCarouselData,
            onLinkClick = { link, clickData -> },
        )
    }
}
