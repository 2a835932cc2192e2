/*
 * Forwards explore-screen teaser clicks to the home tracking reducer, so explore and home clicks
 * share one tracking path with no logic of their own.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking.home

import kotlinx.collections.immutable.ImmutableList
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.HomeListState

class GamesDestinationExploreInteractionTrackingReducer(
    private val homeTrackingReducer: GamesDestinationHomeInteractionTrackingReducer,
) {
    fun trackGameTeaserClick(
        indexInList: Int,
        lists: ImmutableList<HomeListState>,
        listType: TrackingListType,
        gameId: String,
    ) {
        homeTrackingReducer.trackGameTeaserClick(indexInList, lists, listType, gameId)
    }

    fun trackNewsTeaserClick(
        indexInList: Int,
        lists: ImmutableList<HomeListState>,
        url: String,
    ) {
        // News clicks fix the list type to NewsList and the teaser type to the "game-news" string.
        homeTrackingReducer.trackTeaserClick(indexInList, lists, TrackingListType.NewsList, TeaserType.News.value, url)
    }
}
