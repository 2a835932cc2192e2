/*
 * Adds a video loadable list to a lazy grid as an optional header item followed by one item per
 * entry of an ItemsProvider, and previews the list beneath a link bar using example data. Each
 * tile item spans maxLineSpan / columnCount, so columnCount together with the grid's span count
 * decides how many tiles share a line. Null entries from the provider draw nothing.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.ItemsProvider
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.itemsIndexed
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLoadableListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTileComponent
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.gridPadding
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.itemMaxSpan
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoGridTile
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

@Composable
@Preview
public fun PreviewVideoLoadableListSection() {
  // The preview stacks the link bar above the loadable list, both at full width.
  Preview {
    Column(Modifier.fillMaxWidth()) {
      VideoLinkBarSection(exampleLinkBar)
      VideoLoadableListSection(exampleInlineLoadableList)
    }
  }
}

/**
 * Video loadable list as a single section component.
 */
public fun LazyGridScope.videoLoadableListSection(
  columnCount: Int,
  data: AmaliaVideoLoadableListData,
  itemsProvider: ItemsProvider<AmaliaVideoTileComponent>,
  onLinkClick: (AmaliaVideoNavLink, ItemClickData?) -> Unit,
) {
  // A header item is added only when data.header is non-null. Header link clicks pass null click
  // data, while tile clicks forward onLinkClick unchanged.
  data.header?.also { header ->
    itemMaxSpan {
      VideoSectionHeader(header, onLinkClick = { onLinkClick(it, null) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp))
    }
  }
  // Span uses integer division and must have a positive columnCount, because zero throws. For
  // example, maxLineSpan 12 with columnCount 3 gives spans of 4, which fit three tiles per line.
  // With maxLineSpan 10, spans of 3 leave one span unused per line.
  itemsIndexed(
    itemsProvider = itemsProvider,
    span = { _, _ -> GridItemSpan(maxLineSpan / columnCount) },
  ) { index, component: AmaliaVideoTileComponent? ->
    if (component != null) {
      // The same index feeds both the tile and gridPadding, so a tile's padding can vary with its
      // position in the list.
      VideoGridTile(index, component, onLinkClick, Modifier.gridPadding(index, 10.dp))
    }
  }
}
