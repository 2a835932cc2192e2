/*
 * Loads one episode page and pairs it with the episode's bookmark state. The API call runs once
 * per collection, and its result is combined with the bookmarks flow, so the page object is
 * rebuilt with a fresh flag whenever bookmarks emit. The page component's content is scanned for
 * hero components, which become featured entries, and for the first meta component, which supplies
 * both share info and tracking metadata.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.page

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import nl.garnolin.mcdpg.amalia.destination.common.data.model.Component
import nl.garnolin.mcdpg.amalia.destination.common.data.model.HeroComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.MetaComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.PageComponent
import nl.garnolin.mcdpg.amalia.destination.podcast.data.PodcastDestinationApi
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.usecase.CreateBookmarksFlowUsecase
import nl.garnolin.mcdpg.amalia.destination.podcast.data.model.AmaliaPodcastEpisodePage
import nl.garnolin.mcdpg.amalia.destination.podcast.data.model.AmaliaPodcastHeroData
import nl.garnolin.mcdpg.amalia.destination.podcast.data.model.AmaliaPodcastMetaData
import nl.garnolin.mcdpg.amalia.destination.podcast.data.model.AmaliaPodcastPageData
import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * An episode's page: its hero, share info and tracking metadata from the API, together with
 * whether the episode is bookmarked; emits again whenever the bookmarks change.
 */
internal class AmaliaPodcastDestinationGetEpisodePageUseCase(
    private val podcastDestinationApi: PodcastDestinationApi,
    private val createBookmarksFlow: CreateBookmarksFlowUsecase,
) {
    /**
     * An episode counts as bookmarked when any bookmark's mcId equals the requested episodeId. Ids
     * inside the loaded page are not consulted.
     */
    operator fun invoke(episodeId: String, isBookmarkingEnabled: Boolean): Flow<AmaliaResult<AmaliaPodcastEpisodePage>> =
        combine(
            flow { emit(podcastDestinationApi.getEpisodePage(episodeId)) },
            createBookmarksFlow(isBookmarkingEnabled),
        ) { page, bookmarks ->
            page.map { component ->
                AmaliaPodcastEpisodePage(
                    data = component.toPageData(),
                    bookmarked = bookmarks.any { it.mcId == episodeId },
                )
            }
        }

    // A page that is no PageComponent has no content; a page without a hero is left to the caller.
    private fun Component.toPageData(): AmaliaPodcastPageData {
        // Anything other than a PageComponent yields empty content, so featured is empty and share
        // info and metadata are null.
        val content = (this as? PageComponent)?.content.orEmpty()
        val meta = content.filterIsInstance<MetaComponent>().firstOrNull()
        return AmaliaPodcastPageData(
            featured = content.filterIsInstance<HeroComponent>().map {
                // The background falls back to the main image, and a blank call-to-action becomes
                // null. For example, a hero with only an image gets both URLs from that image, and
                // a hero with no image gets empty text for both.
                AmaliaPodcastHeroData(
                    title = it.title,
                    description = it.description,
                    descriptionHtml = null,
                    imageUrl = it.image?.buildUrl().orEmpty(),
                    backgroundImageUrl = (it.backgroundImage ?: it.image)?.buildUrl().orEmpty(),
                    callToActionText = it.callToActionText.ifBlank { null },
                )
            },
            shareInfo = meta?.let { ShareInfo(it.url, it.title) },
            metaData = meta?.let { AmaliaPodcastMetaData(pageNavPath = it.url, title = it.title) },
        )
    }
}
