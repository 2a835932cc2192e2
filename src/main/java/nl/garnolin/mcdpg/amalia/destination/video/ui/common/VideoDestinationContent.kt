package nl.garnolin.mcdpg.amalia.destination.video.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.model.VideoWidgetData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.model.mapWidgets
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tracking.VideoDestinationPageTrackingEffect
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.PodcastCarousel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoAuthView
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoBanner
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoCarousel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoCountdown
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoDetails
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoDisclaimer
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoFavouritesCarousel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoHero
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoLegacyDetails
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoLinkBar
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.VideoPreview
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.videoGridList
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.videoLoadableList
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationColumnCount
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

/**
 * Generic composable that maps the [pageData] to its individual [VideoWidgetData] and lays them out vertically.
 * The grid holding the widgets is weighted inside a column, so fixed featured widgets are shown above it.
 *
 * @param pageData The [AmaliaVideoPageData], used to create the fixed and scrolling items.
 * @param onLinkClick Called when a link inside one of the widgets is clicked.
 * @param modifier The [Modifier] to be applied.
 * @param isFeaturedFixed Whether the featured widgets are shown above the grid instead of inside it.
 * @param favouritesParameters The [FavouritesParameters] passed to the widgets that need them.
 * @param pushSubscriptionParameters The [PushSubscriptionParameters] passed to the widgets that need them.
 * @param lazyGridState The [LazyGridState] of the grid.
 * @param videoPlayerContent A lambda to show the video player widget.
 */
@Composable
public fun VideoDestinationContent(
    pageData: AmaliaVideoPageData,
    onLinkClick: (navLink: AmaliaVideoNavLink, clickData: ItemClickData?) -> Unit,
    modifier: Modifier = Modifier,
    isFeaturedFixed: Boolean = false,
    favouritesParameters: FavouritesParameters? = null,
    pushSubscriptionParameters: PushSubscriptionParameters? = null,
    lazyGridState: LazyGridState = rememberLazyGridState(),
    videoPlayerContent: @Composable (widget: VideoWidgetData.FixedWidget.VideoPlayerWidget) -> Unit = {},
) {
    val featured = pageData.featured.mapWidgets()
    val content = pageData.content.mapWidgets()

    // Tracking runs for every page, independent of which widgets are laid out.
    VideoDestinationPageTrackingEffect(data = pageData.metaData)
    Column(
        modifier = modifier,
    ) {
        if (isFeaturedFixed) {
            // Only FixedWidget entries can be drawn outside the grid. Any ScrollWidget in featured
            // is dropped in this mode, because it needs LazyGridScope to add its items.
            val fixed = featured.filterIsInstance<VideoWidgetData.FixedWidget>()
            fixed.forEach { widget ->
                FixedItem(
                    widget = widget,
                    favouritesParameters = favouritesParameters,
                    pushSubscriptionParameters = pushSubscriptionParameters,
                    onLinkClick = onLinkClick,
                    videoPlayerContent = videoPlayerContent,
                )
            }
        }

        // The grid takes all height left after the fixed widgets, so it needs a bounded parent
        // height. With unbounded height, weight cannot give it a size.
        VideoDestinationGrid(
            modifier = Modifier
                .weight(weight = 1F),
            state = lazyGridState,
        ) { columnCount ->
            if (!isFeaturedFixed) {
                featured.forEach { data ->
                    widgetItem(
                        columnCount = columnCount,
                        widget = data,
                        favouritesParameters = favouritesParameters,
                        pushSubscriptionParameters = pushSubscriptionParameters,
                        onLinkClick = onLinkClick,
                        playerContent = videoPlayerContent,
                    )
                }
            }

            // Content always goes into the grid after any featured widgets, so the grid order is
            // featured followed by content.
            content.forEach { data ->
                widgetItem(
                    columnCount = columnCount,
                    widget = data,
                    favouritesParameters = favouritesParameters,
                    pushSubscriptionParameters = pushSubscriptionParameters,
                    onLinkClick = onLinkClick,
                    playerContent = videoPlayerContent,
                )
            }

            // Trailing item after all widgets.
            item { }
        }
    }
}

/**
 * Main grid which all content is being added to. Use [gridPadding] for padding in the grid depending on its amount of columns.
 *
 * @param modifier The [Modifier] to be applied.
 * @param contentPadding The [PaddingValues] around the grid content.
 * @param userScrollEnabled Whether the user can scroll the grid.
 * @param state The [LazyGridState].
 * @param content The content to add, typically it should use [item] and [itemMaxSpan]
 */
@Composable
public fun VideoDestinationGrid(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    userScrollEnabled: Boolean = true,
    state: LazyGridState = rememberLazyGridState(),
    content: LazyGridScope.(columnCount: Int) -> Unit,
) {
    // The column count comes from a composition local, so the grid and gridPadding read the same
    // value and index-based padding lines up with the real columns.
    val columnCount = LocalVideoDestinationColumnCount.current
    val gridCells = GridCells.Fixed(columnCount)

    // 10 dp spacing is used both between rows and between columns. In single-column mode
    // gridPadding uses the same 10 dp as side padding.
    LazyVerticalGrid(
        columns = gridCells,
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        userScrollEnabled = userScrollEnabled,
        verticalArrangement = Arrangement.spacedBy(space = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 10.dp),
    ) {
        // The column count is passed to the content so that items such as loadable lists can size
        // their rows to match the grid.
        content(columnCount)
    }
}

/**
 * Creates the padding to be applied to a [Modifier] in a [LazyGridScope].
 * In single column mode a fixed horizontal padding is applied. Otherwise [horizontal] padding is added to the
 * start of the elements in the first column and to the end of the elements in the last column.
 *
 * @param index The index of the current element.
 * @param horizontal The padding applied to the outer side of the first and last column.
 */
public fun Modifier.gridPadding(
    index: Int,
    horizontal: Dp = Dp.Unspecified,
) = composed {
    // composed is needed here because the column count is read from a composition local, which a
    // plain Modifier extension cannot access.
    val columnCount = LocalVideoDestinationColumnCount.current
    // Checked before the modulo tests, because with one column index % 1 is always 0 and every
    // item would otherwise get only start padding from [horizontal].
    if (columnCount == 1) {
        padding(horizontal = 10.dp)
    } else if (index % columnCount == 0) {
        padding(start = horizontal)
    } else if (index % columnCount == columnCount - 1) {
        padding(end = horizontal)
    } else {
        // Middle columns keep the incoming modifier unchanged, so only the outer edges of a
        // multi-column row get [horizontal] padding.
        this
    }
}

/**
 * Wrapper function for an [item] spanning the full width of a line.
 *
 * @param content The composable content.
 * */
public fun LazyGridScope.itemMaxSpan(content: @Composable LazyGridItemScope.() -> Unit) {
    // maxLineSpan is the full width of a row, so an item placed after a partly filled row
    // starts on a new line and spans all columns.
    item(span = { GridItemSpan(currentLineSpan = maxLineSpan) }, content = content)
}

@Composable
private fun FixedItem(
    widget: VideoWidgetData.FixedWidget,
    favouritesParameters: FavouritesParameters?,
    pushSubscriptionParameters: PushSubscriptionParameters?,
    onLinkClick: (navLink: AmaliaVideoNavLink, clickData: ItemClickData?) -> Unit,
    videoPlayerContent: @Composable (widget: VideoWidgetData.FixedWidget.VideoPlayerWidget) -> Unit,
) {
    // Link bar, meta and details widgets report clicks with null ItemClickData, because their
    // callbacks carry only the nav link.
    when (widget) {
        is VideoWidgetData.FixedWidget.AuthViewWidget ->
            VideoAuthView(data = widget.data)

        is VideoWidgetData.FixedWidget.BannerWidget ->
            VideoBanner(data = widget.data, onLinkClick = onLinkClick)

        is VideoWidgetData.FixedWidget.PodcastCarouselWidget ->
            PodcastCarousel(data = widget.data, onLinkClick = onLinkClick)

        is VideoWidgetData.FixedWidget.CarouselWidget ->
            VideoCarousel(data = widget.data, onLinkClick = onLinkClick)

        is VideoWidgetData.FixedWidget.CountdownWidget ->
            VideoCountdown(data = widget.data)

        is VideoWidgetData.FixedWidget.DisclaimerWidget ->
            VideoDisclaimer(data = widget.data)

        is VideoWidgetData.FixedWidget.FavouritesWidget ->
            VideoFavouritesCarousel(data = widget.data, parameters = favouritesParameters)

        is VideoWidgetData.FixedWidget.HeroWidget ->
            VideoHero(
                data = widget.data,
                onLinkClick = onLinkClick,
                favouritesParameters = favouritesParameters,
                pushSubscriptionParameters = pushSubscriptionParameters,
            )

        is VideoWidgetData.FixedWidget.LinkBarWidget ->
            VideoLinkBar(
                data = widget.data,
                onLinkClick = { onLinkClick(it, null) },
                favouritesParameters = favouritesParameters,
                pushSubscriptionParameters = pushSubscriptionParameters,
            )

        is VideoWidgetData.FixedWidget.MetaWidget ->
            VideoLegacyDetails(
                data = widget.data,
                onLinkClick = { onLinkClick(it, null) },
                favouritesParameters = favouritesParameters ?: FavouritesParameters.EMPTY,
                pushSubscriptionParameters = pushSubscriptionParameters ?: PushSubscriptionParameters.EMPTY,
            )

        is VideoWidgetData.FixedWidget.VideoDetailsWidget ->
            VideoDetails(
                data = widget.data,
                onLinkClick = { onLinkClick(it, null) },
                favouritesParameters = favouritesParameters,
                pushSubscriptionParameters = pushSubscriptionParameters,
            )

        is VideoWidgetData.FixedWidget.VideoPreviewWidget ->
            VideoPreview(data = widget.data)

        is VideoWidgetData.FixedWidget.VideoPlayerWidget ->
            videoPlayerContent(widget)
    }
}

/**
 * Only GridListWidget and LoadableListWidget are handled here. The when is exhaustive over the
 * ScrollWidget subtypes.
 */
private fun LazyGridScope.scrollingItem(
    columnCount: Int,
    widget: VideoWidgetData.ScrollWidget,
    onLinkClick: (navLink: AmaliaVideoNavLink, clickData: ItemClickData?) -> Unit,
) {
    when (widget) {
        is VideoWidgetData.ScrollWidget.GridListWidget ->
            videoGridList(data = widget.data, onLinkClick = onLinkClick)

        is VideoWidgetData.ScrollWidget.LoadableListWidget ->
            videoLoadableList(
                columnCount = columnCount,
                data = widget.data,
                itemsProvider = widget.itemsProvider,
                onLinkClick = onLinkClick,
            )
    }
}

/**
 * Both the featured and content lists go through this function, so a widget is drawn the same way
 * whichever list it came from.
 */
private fun LazyGridScope.widgetItem(
    columnCount: Int,
    widget: VideoWidgetData,
    favouritesParameters: FavouritesParameters?,
    pushSubscriptionParameters: PushSubscriptionParameters?,
    onLinkClick: (navLink: AmaliaVideoNavLink, clickData: ItemClickData?) -> Unit,
    playerContent: @Composable (widget: VideoWidgetData.FixedWidget.VideoPlayerWidget) -> Unit,
) {
    when (widget) {
        is VideoWidgetData.FixedWidget -> itemMaxSpan {
            FixedItem(
                widget = widget,
                favouritesParameters = favouritesParameters,
                pushSubscriptionParameters = pushSubscriptionParameters,
                onLinkClick = onLinkClick,
                videoPlayerContent = playerContent,
            )
        }

        is VideoWidgetData.ScrollWidget ->
            scrollingItem(
                columnCount = columnCount,
                widget = widget,
                onLinkClick = onLinkClick,
            )
    }
}
