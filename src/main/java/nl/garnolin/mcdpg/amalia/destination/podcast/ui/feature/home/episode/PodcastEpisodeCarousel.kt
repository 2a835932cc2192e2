/*
 * Adds one home-page episode section to a lazy list as a single item: an optional title above a
 * horizontally scrolling row of episode tiles. The preview at the end renders that section inside
 * a LazyColumn. Each tile reports clicks, play requests and menu choices through the one onAction
 * callback, and tags click and play actions with the tile's position in the section. The
 * showAsSkeleton flag is handed to the title and applied to every tile through the skeleton
 * modifier.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.episode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.home.AmaliaPodcastDestinationHomePageSection
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.common.skeleton
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.ext.futureEpisodes
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode.PodcastEpisodeTile
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode.getHomeActions
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.PodcastHomeAction
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.PodcastHomeDefaults
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home.common.SectionTitle
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.ThemePreviewProvider
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastDestinationPreviewRoot
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview.PodcastHomePageMocks
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.MCDPGPodcastDestinationThemeType

/**
 * Declared on LazyListScope instead of as a composable, so it must be called inside a lazy list's
 * content block. It adds exactly one item, so the title and row scroll vertically together.
 */
@Suppress("FunctionNaming")
internal fun LazyListScope.PodcastEpisodeCarousel(
    section: AmaliaPodcastDestinationHomePageSection.EpisodeList,
    itemSpacing: Dp,
    horizontalPadding: Dp,
    isBookmarkingEnabled: Boolean,
    onAction: (action: PodcastHomeAction) -> Unit,
    showAsSkeleton: Boolean = false,
) {
    item {
        // A null title skips the header and leaves only the row.
        section.title?.let { title ->
            SectionTitle(title, showAsSkeleton, Modifier.padding(horizontal = horizontalPadding))
        }

        // Using contentPadding instead of a padding modifier lets tiles scroll across the page
        // margin. At rest, the first tile still lines up with the title's horizontal padding.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        ) {
            // listIndex counts positions within this section only, not across the page.
            itemsIndexed(section.items) { listIndex, episode ->

                val homeActions = episode.getHomeActions(
                    isBookmarkingEnabled = isBookmarkingEnabled,
                    onAction = onAction,
                )

                // A fixed width from PodcastHomeDefaults makes every tile the same size, whatever
                // its content.
                PodcastEpisodeTile(
                    episode = episode,
                    onClick = { onAction(PodcastHomeAction.EpisodeClick(listIndex, episode)) },
                    // Plays this episode and queues the episodes that follow it in the section
                    onAction = { onAction(PodcastHomeAction.EpisodePlay(episode, section.items.futureEpisodes(listIndex), listIndex)) },
                    menuActions = homeActions,
                    modifier = Modifier
                        .width(PodcastHomeDefaults.EpisodeWidth)
                        .skeleton(showAsSkeleton = showAsSkeleton),
                )
            }
        }
    }
}

/**
 * Rendered in light and dark mode for each theme type supplied by ThemePreviewProvider.
 */
@Composable
@PreviewLightDark
fun PreviewPodcastEpisodeCarousel(
    @PreviewParameter(ThemePreviewProvider::class) themeType: MCDPGPodcastDestinationThemeType,
) {
    PodcastDestinationPreviewRoot(
        themeType = themeType,
    ) {
        // The LazyColumn supplies the LazyListScope that PodcastEpisodeCarousel needs as its
        // receiver.
        LazyColumn {
            PodcastEpisodeCarousel(
                section = PodcastHomePageMocks.episodeList("Play an episode"),
                itemSpacing = PodcastHomeDefaults.HORIZONTAL_ITEM_SPACING,
                horizontalPadding = PodcastHomeDefaults.PAGE_HORIZONTAL_PADDING,
                isBookmarkingEnabled = true,
                onAction = { },
            )
        }
    }
}
