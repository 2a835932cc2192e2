/*
 * Lays out the podcast home page as a vertical list of horizontally scrolling rows, one per
 * section, and turns taps into PodcastHomeAction values. HomePageContent tags each action with its
 * section's position before passing it up, so the caller gets the section index alongside the item
 * index carried inside the action. The section type picks the row: album, highlight and favourite
 * sections become plain tiles, while episode-like sections add play, bookmark and share controls
 * under each tile. Scrolling back to the top is driven from outside through scrollToTopFlow.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.Flow
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.common.AmaliaPodcastDestinationEpisode
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.home.AmaliaPodcastDestinationHomePageSection
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.ext.futureEpisodes
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.favourites.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.LocalPodcastDestinationTheme
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite

/**
 * The home page: a toolbar over one row per section, in the order of [items]. Every action goes to
 * [onAction] with the index of its section.
 */
@Composable
internal fun HomePageContent(
    toolbarText: String,
    items: List<AmaliaPodcastDestinationHomePageSection>,
    favouritesParameters: FavouritesParameters,
    isBookmarkingEnabled: Boolean,
    showBackButton: Boolean,
    scrollToTopFlow: Flow<Unit>,
    onAction: (PodcastHomeAction, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalPodcastDestinationTheme.current.colors
    // The list state is remembered here so that the scroll-to-top effect and the LazyColumn share
    // one scroll position.
    val listState = rememberLazyListState()
    // The effect is keyed on the flow, so a new flow instance restarts collection. Each emitted
    // Unit animates the list to the first section, and a flow that never emits, such as emptyFlow,
    // does nothing.
    LaunchedEffect(scrollToTopFlow) { scrollToTopFlow.collect { listState.animateScrollToItem(0) } }
    Column(modifier = modifier.background(colors.background)) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            if (showBackButton) {
                // BackPressed belongs to no section, so 0 is passed as the section index.
                IconButton(onClick = { onAction(PodcastHomeAction.BackPressed, 0) }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, provideString(StringKey.Common.ContentDescription.Back), tint = colors.titleText)
                }
            }
            Text(text = toolbarText, color = colors.titleText, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(24.dp)) {
            // sectionIndex is captured per item, so every action from that row is reported with
            // it. For example, tapping the third album in the second section arrives as
            // AlbumClick(2, album) with section index 1.
            itemsIndexed(items) { sectionIndex, section ->
                HomePageSection(section, favouritesParameters, isBookmarkingEnabled) { onAction(it, sectionIndex) }
            }
        }
    }
}

/**
 * Draws one section: its title, when it has one, above a row chosen by the section's type.
 */
@Composable
private fun HomePageSection(
    section: AmaliaPodcastDestinationHomePageSection,
    favouritesParameters: FavouritesParameters,
    isBookmarkingEnabled: Boolean,
    onAction: (PodcastHomeAction) -> Unit,
) {
    Column {
        section.title?.let {
            Text(
                text = it,
                color = LocalPodcastDestinationTheme.current.colors.titleText,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
        // The when must cover every section type, so a new section kind needs a row here.
        // AlbumList and AlbumGrid render the same single row. Favourites falls back to
        // section.teasers when its items list is empty, and its tiles ignore the index because
        // they report no action.
        when (section) {
            is AmaliaPodcastDestinationHomePageSection.AlbumList -> TileRow(section.items) { index, album ->
                Tile(album.imageUrl, album.name, album.episodeCountText) { onAction(PodcastHomeAction.AlbumClick(index, album)) }
            }
            is AmaliaPodcastDestinationHomePageSection.AlbumGrid -> TileRow(section.items) { index, album ->
                Tile(album.imageUrl, album.name, album.episodeCountText) { onAction(PodcastHomeAction.AlbumClick(index, album)) }
            }
            is AmaliaPodcastDestinationHomePageSection.HighlightList -> TileRow(section.items) { index, highlight ->
                Tile(highlight.imageUrl, highlight.name, highlight.description) {
                    onAction(PodcastHomeAction.HighlightClick(index, highlight))
                }
            }
            is AmaliaPodcastDestinationHomePageSection.EpisodeList -> EpisodeRow(section.items, isBookmarkingEnabled, onAction)
            is AmaliaPodcastDestinationHomePageSection.Bookmarks -> EpisodeRow(section.items, isBookmarkingEnabled, onAction)
            is AmaliaPodcastDestinationHomePageSection.ContinueListening -> EpisodeRow(section.items, isBookmarkingEnabled, onAction)
            is AmaliaPodcastDestinationHomePageSection.Favourites -> TileRow(section.items.ifEmpty { section.teasers }) { _, favourite ->
                FavouriteTile(favourite, favouritesParameters)
            }
        }
    }
}

/**
 * A generic horizontal row that hands each tile its index, so callers can report the item's
 * position within the section.
 */
@Composable
private fun <T> TileRow(items: List<T>, tile: @Composable (Int, T) -> Unit) {
    // The 16dp content padding insets the first and last tiles while still letting tiles scroll to
    // the edge; tiles sit 12dp apart.
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        itemsIndexed(items) { index, item -> tile(index, item) }
    }
}

@Composable
private fun EpisodeRow(
    episodes: List<AmaliaPodcastDestinationEpisode>,
    isBookmarkingEnabled: Boolean,
    onAction: (PodcastHomeAction) -> Unit,
) {
    TileRow(episodes) { index, episode ->
        Column(modifier = Modifier.width(TILE_WIDTH)) {
            Tile(episode.imageUrl, episode.title, episode.subtitle) { onAction(PodcastHomeAction.EpisodeClick(index, episode)) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The queue comes from futureEpisodes applied to this row's list at the tapped
                // index. The tapped episode and its index travel alongside it.
                IconButton(onClick = { onAction(PodcastHomeAction.EpisodePlay(episode, episodes.futureEpisodes(index), index)) }) {
                    // The play icon's content description is the episode title.
                    Icon(Icons.Filled.PlayArrow, episode.title, tint = LocalPodcastDestinationTheme.current.colors.titleText)
                }
                if (isBookmarkingEnabled) {
                    // As in the episode toolbar, the label says what a tap will do.
                    val key = if (episode.isBookmarked) StringKey.Common.ContentDescription.Bookmark.Remove else StringKey.Common.ContentDescription.Bookmark.Add
                    // The whole episode goes up, which leaves the handler to read its
                    // isBookmarked.
                    TextAction(provideString(key)) { onAction(PodcastHomeAction.ToggleEpisodeBookmark(episode)) }
                }
                // Sharing is offered only for episodes with a shareUrl. The episode itself goes
                // up, not a ShareRequest.
                if (episode.shareUrl != null) {
                    TextAction(provideString(StringKey.Common.ContentDescription.Share)) { onAction(PodcastHomeAction.ShareEpisode(episode)) }
                }
            }
        }
    }
}

/**
 * combinedClickable needs this opt-in for its long-click support.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun FavouriteTile(favourite: Favourite, favouritesParameters: FavouritesParameters) {
    // The flag is false until the flow first emits. A long click passes whatever value was read at
    // that moment.
    val isFavourite = favouritesParameters.isFavourite(favourite.id).collectAsState(initial = false).value
    Column(
        modifier = Modifier
            .width(TILE_WIDTH)
            .combinedClickable(
                onClick = { favouritesParameters.onFavouriteClicked(favourite) },
                onLongClick = { favouritesParameters.onFavouriteLongClicked(favourite, isFavourite) },
            ),
    ) {
        // posterUrlOrSymbol is handed to Coil as the model, and the image is square like those of
        // the other tiles.
        AsyncImage(model = favourite.posterUrlOrSymbol, contentDescription = null, modifier = Modifier.fillMaxWidth().aspectRatio(1f))
        // Favourite tiles show only a title, with no subtitle line.
        TileText(favourite.title, isTitle = true)
    }
}

/**
 * The shared tile: a square image, a bold title and an optional subtitle, with the whole column as
 * the click target.
 */
@Composable
private fun Tile(imageUrl: String, title: String, subtitle: String?, onClick: () -> Unit) {
    // clickable comes after width, so the tap area is exactly the 140dp tile.
    Column(modifier = Modifier.width(TILE_WIDTH).clickable(onClick = onClick)) {
        AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.fillMaxWidth().aspectRatio(1f))
        TileText(title, isTitle = true)
        subtitle?.let { TileText(it, isTitle = false) }
    }
}

/**
 * Title and subtitle text differ in colour, weight and size. Both are capped at two lines with an
 * ellipsis, which keeps tile heights bounded within a row.
 */
@Composable
private fun TileText(text: String, isTitle: Boolean) {
    val colors = LocalPodcastDestinationTheme.current.colors
    Text(
        text = text,
        color = if (isTitle) colors.titleText else colors.bodyText,
        fontWeight = if (isTitle) FontWeight.Bold else FontWeight.Normal,
        fontSize = if (isTitle) 14.sp else 12.sp,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Small clickable text for the bookmark and share actions under an episode. The padding follows
 * clickable, so it enlarges the tap area.
 */
@Composable
private fun TextAction(label: String, onClick: () -> Unit) {
    Text(
        text = label,
        color = LocalPodcastDestinationTheme.current.colors.titleText,
        fontSize = 12.sp,
        modifier = Modifier.clickable(onClick = onClick).padding(end = 8.dp, top = 4.dp),
    )
}

/**
 * Every tile and episode column uses this width, so rows line up.
 */
private val TILE_WIDTH = 140.dp
