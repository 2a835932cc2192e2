/*
 * Builds the podcast home page as a flow of section lists. Five flows feed one combine: bookmarks,
 * continue-listening history with looked-up episodes, in-progress podcast history, favourite
 * series, and the home page from the API. Each combined emission walks the page component's
 * content and maps bookmark, continue-listening, favourite and section components to home sections
 * through the section mapper, passing each only the state it needs. The in-progress,
 * continue-listening and home flows emit once per collection, so later re-emissions come only from
 * the bookmark and favourite flows. A failed home request stays a failed result, while failures of
 * the other sources become empty lists so the page still renders.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.page

import java.util.concurrent.CancellationException

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

import nl.garnolin.mcdpg.amalia.destination.common.data.model.BookmarksComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.CarouselComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.Component
import nl.garnolin.mcdpg.amalia.destination.common.data.model.ContinueListeningComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.FavouritePodcastsComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.PageComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.SectionComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.TileComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.data.PodcastDestinationApi
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.CreateBookmarksFlowUsecase
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.data.ContinueListeningItem
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.home.AmaliaPodcastDestinationHomePageSection
import nl.garnolin.mcdpg.amalia.destination.podcast.data.mapper.home.PodcastSectionMapper
import nl.garnolin.mcdpg.amalia.media.data.playback.model.HistoryItemInProgress
import nl.garnolin.mcdpg.amalia.media.data.playback.usecase.GetContinueListeningMediaUseCase
import nl.garnolin.mcdpg.amalia.media.data.playback.usecase.GetInProgressMediaUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.media.favourites.model.FavouriteType
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.GetFavouritesUseCase
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.podcast.data.usecase.FilterPodcastsUseCase
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.kotlin.result.valueOrNull

/**
 * A use case that is responsible for retrieving home sections for the main podcast destination page.
 * It will fetch: bookmarks, continue listening, in-progress items, podcast series and the sections that
 * will hold all the content groups.
 *
 * @property getInProgressItems The use case to get history items, that we need to indicate that this
 * item is also in progress or not.
 * @property getContinueListeningHistoryItems The use case to get the continue listening history items.
 * @property getFavouritesUseCase The use case to get the favourite podcast series.
 * @property filterPodcasts Filters the history items down to podcasts.
 * @property createBookmarksFlow Creates the flow of bookmarks.
 * @property podcastDestinationApi The API to fetch the home page.
 * @property podcastSectionMapper Converts API components to home sections and items the home adapter
 * can process.
 * @property podcastEpisodeRepository Looks up the episode of each continue listening item.
 */
internal class AmaliaPodcastDestinationGetHomePageUseCase(
    private val getInProgressItems: GetInProgressMediaUseCase,
    private val getContinueListeningHistoryItems: GetContinueListeningMediaUseCase,
    private val getFavouritesUseCase: GetFavouritesUseCase,
    private val filterPodcasts: FilterPodcastsUseCase,
    private val createBookmarksFlow: CreateBookmarksFlowUsecase,
    private val podcastDestinationApi: PodcastDestinationApi,
    private val podcastSectionMapper: PodcastSectionMapper,
    private val podcastEpisodeRepository: AmaliaPodcastEpisodeRepository
) {
    /**
     * Start all flows concurrently.
     *
     * @return Returns a flow of all the sections.
     */
    @Suppress("LongMethod", "CognitiveComplexMethod")
    operator fun invoke(isBookmarkingEnabled: Boolean): Flow<AmaliaResult<List<AmaliaPodcastDestinationHomePageSection>>> {
        // combine emits only after each of the five flows has emitted at least once, and then
        // again whenever any of them emits. A flow that never emits blocks the whole result, which
        // is why every helper emits a default instead of failing.
        return combine(
            // Bookmarked items.
            createBookmarksFlow(isBookmarkingEnabled),
            // Continue listening items.
            createContinueListeningItemsFlow(),
            // In progress items.
            createAllInProgressFlow(),
            // Favourites.
            createFavouritesFlow(),
            // Sections.
            createSectionsFlow()
        ) { bookmarks, continueListeningItems, inProgressItems, favourites, home ->
            home.map { component ->
                if (component is PageComponent) {
                    // Teasers are computed once per page, before mapping its content, so the
                    // favourites section can reuse them however many times it appears.
                    val teaserItems = component.findTeaserItems()

                    // Components the mapper has no section for, and any mapper result of null, are
                    // dropped; the order of the remaining sections follows the page content.
                    component.content.mapNotNull {
                        // The bookmark and section mappers get the in-progress history for
                        // progress, and the continue-listening mapper gets the lookups made for
                        // its items. Only favourites get the album teasers, capped at MAX_TEASERS.
                        // Every component type not listed here maps to null, so it adds no
                        // section.
                        when (it) {
                            is BookmarksComponent -> podcastSectionMapper.toBookmarks(it, bookmarks, inProgressItems)
                            is ContinueListeningComponent -> podcastSectionMapper.toContinueListening(
                                it,
                                bookmarks,
                                continueListeningItems
                            )
                            is FavouritePodcastsComponent -> podcastSectionMapper.toFavourites(
                                component = it,
                                favouriteItems = favourites,
                                teaserItems = teaserItems.takeAlbums(MAX_TEASERS)
                            )
                            is SectionComponent -> podcastSectionMapper.toSection(it, bookmarks, inProgressItems)
                            else -> null
                        }
                    }
                } else {
                    // A home result that is not a PageComponent yields no sections rather than an
                    // error.
                    emptyList()
                }
            }
        }
    }

    /**
     * Runs one history lookup per collection. A result without a value becomes an empty list, so a
     * failed lookup only hides the progress markers.
     */
    private fun createAllInProgressFlow(): Flow<List<HistoryItemInProgress>> = flow {
        // The filter runs after the fallback, so even a failed lookup passes an empty list through
        // it and the flow always emits once.
        emit(
            getInProgressItems()
                .valueOrNull().orEmpty()
                .let {
                    filterPodcasts.filterInProgress(it)
                }
        )
    }

    /**
     * Emits once, after every episode lookup finishes, so the home page waits for the slowest
     * lookup. With no podcast history it emits an empty list right away.
     */
    private fun createContinueListeningItemsFlow(): Flow<List<ContinueListeningItem>> = flow {
        // The lookups start only when combine collects this flow, not when invoke is called.
        emit(
            getContinueListeningHistoryItems()
                .valueOrNull().orEmpty()
                .let {
                    // Only podcast history items are kept before any episode is looked up, so no
                    // lookup is made for other media.
                    filterPodcasts.filterInProgress(it)
                }
                .let { podcastHistoryItems ->
                    coroutineScope {
                        // Episode lookups run concurrently inside coroutineScope; awaitAll keeps
                        // the order of the history items. A failed lookup yields a null episode
                        // rather than dropping the item.
                        podcastHistoryItems.map { historyItem ->
                            async {
                                // Makes one repository call per history item. For example, three
                                // items start three lookups at the same time, and a lookup that
                                // returns a failure gives null for that item only.
                                val episode = podcastEpisodeRepository
                                    .getPodcastEpisode(historyItem.id)
                                    .valueOrNull()

                                // Pairs the history item, which carries the progress and id, with
                                // the episode details the mapper reads titles and duration from.
                                ContinueListeningItem(historyItem, episode)
                            }
                        }
                    }.awaitAll()
                }
        )
    }

    /**
     * Favourites can emit many times, and each new list reaches combine and re-maps the whole page
     * with the other flows' latest values.
     */
    private fun createFavouritesFlow(): Flow<List<Favourite>> = flow {
        // An empty list ends the collection; failures are swallowed, and a failure before the
        // first list emits an empty list instead.
        var hasEmitted = false
        // Once this flow ends, combine keeps using the last favourites list it received while the
        // other flows continue.
        runCatching {
            getFavouritesUseCase(FavouriteType.Series)
                .collect {
                    // Set before emit, so a failure after the first list does not add a second,
                    // empty emission.
                    hasEmitted = true
                    emit(it)
                    // For example, lists [A], [A, B], [] are all emitted, and collection then
                    // stops.
                    if (it.isEmpty()) {
                        // Throwing CancellationException ends the upstream collection after an
                        // empty list, and runCatching then swallows it so the flow completes
                        // normally instead of failing; the empty list has already been emitted, so
                        // combine still receives a value for favourites.
                        throw CancellationException()
                    }
                }
        }
        // Covers a favourites source that fails or completes before emitting anything, so combine
        // still gets a favourites value and is not blocked.
        if (!hasEmitted) {
            emit(emptyList())
        }
    }

    /**
     * Emits exactly once per collection, so a fresh home request needs a fresh collection of the
     * result flow.
     */
    private fun createSectionsFlow(): Flow<AmaliaResult<Component>> = flow {
        // The API result is emitted as is, so a failed home request reaches the caller through the
        // AmaliaResult mapping instead of throwing.
        return@flow emit(podcastDestinationApi.getHome())
    }

    // Tiles of all carousels inside the page's sections, unique by asset id.
    private fun PageComponent.findTeaserItems(): List<TileComponent> =
        content.filterIsInstance<SectionComponent>()
                .flatMap {
                    // Only tiles nested in carousels directly inside sections are collected; tiles
                    // elsewhere on the page are not teasers.
                    it.content.filterIsInstance<CarouselComponent>()
                        .flatMap { carousel ->
                            carousel.content.filterIsInstance<TileComponent>()
                        }
                }.distinctBy { it.assetId }
            .toImmutableList()

    /**
     * Non-album tiles are skipped before limiting, so up to count albums are returned even when
     * other tile types come first; for example 3 tracks followed by 12 albums gives 10 albums with
     * MAX_TEASERS.
     */
    private fun List<TileComponent>.takeAlbums(count: Int): List<TileComponent> =
        filter { item -> item.type == TileComponent.Type.Album }
            .take(count)

    companion object {
        // Maximum number of album teasers shown with the favourites.
        private const val MAX_TEASERS = 10
    }
}
