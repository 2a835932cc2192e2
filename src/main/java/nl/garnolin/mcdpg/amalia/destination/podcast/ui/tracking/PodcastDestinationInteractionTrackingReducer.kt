/*
 * Translates destination UI interactions into calls on PodcastDestinationInteractionTracking. Most
 * methods pass their arguments straight through. The teaser click methods instead choose a list
 * prefix and a teaser type, then funnel into onItemClick, which builds the list name from the
 * prefix and the section. The mapping is: highlight to swimlane and series, album to list and
 * series, article audio to audio bundle and item, episode click to list and item, and episode play
 * to swimlane and item with a call to action.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.tracking

import nl.garnolin.mcdpg.amalia.destination.podcast.data.model.AmaliaPodcastMetaData

internal class PodcastDestinationInteractionTrackingReducer(
    private val interactionTracker: PodcastDestinationInteractionTracking
) {
    /**
     * Each prefix ends with an underscore so the section title or index can be appended directly,
     * giving for example audio-list_new-episodes.
     */
    private object TeaserListType {
        const val list = "audio-list_"
        const val swimlane = "audio-series-swimlane_"
        const val audioBundle = "audio-bundle_"
    }

    private object TeaserType {
        const val item = "audio-item"
        const val series = "audio-series"
    }

    fun onPageLoad(path: String, title: String) {
        interactionTracker.onScreenInfo(path, title)
    }

    /**
     * Behaves like the path-and-title overload, with both values taken from the page metadata.
     */
    fun onPageLoad(metaData: AmaliaPodcastMetaData) {
        interactionTracker.onScreenInfo(metaData.pageNavPath, metaData.title)
    }

    fun onBookmarkChanged(contentId: String, added: Boolean) {
        interactionTracker.onBookmarkChanged(contentId, added)
    }

    fun onFavouriteClick(contentId: String, added: Boolean) {
        interactionTracker.onFavouritesChanged(contentId, added)
    }

    fun onContinueListeningItemRemove(contentId: String) {
        interactionTracker.onContinueListeningRemove(contentId)
    }

    fun onTextExpand(contentId: String) {
        interactionTracker.onTextExpand(contentId)
    }

    fun onCallToActionClick(name: String, type: String, contentId: String) {
        interactionTracker.onCallToActionClick(name, type, contentId)
    }

    fun onPodcastHighlightClick(id: String, itemIndex: Int, sectionIndex: Int, sectionTitle: String?) {
        val listPrefix = TeaserListType.swimlane
        val teaserType = TeaserType.series
        onItemClick(id, itemIndex, sectionIndex, sectionTitle, listPrefix, teaserType)
    }

    fun onPodcastAlbumClick(id: String, itemIndex: Int, sectionIndex: Int, sectionTitle: String?) {
        val listPrefix = TeaserListType.list
        val teaserType = TeaserType.series
        onItemClick(id, itemIndex, sectionIndex, sectionTitle, listPrefix, teaserType)
    }

    fun trackArticleAudioClick(id: String, itemIndex: Int, sectionIndex: Int, sectionTitle: String?) {
        val listPrefix = TeaserListType.audioBundle
        val teaserType = TeaserType.item
        onItemClick(id, itemIndex, sectionIndex, sectionTitle, listPrefix, teaserType)
    }

    fun trackEpisodeClick(id: String, itemIndex: Int, sectionIndex: Int, sectionTitle: String?) {
        val listPrefix = TeaserListType.list
        val teaserType = TeaserType.item
        onItemClick(id, itemIndex, sectionIndex, sectionTitle, listPrefix, teaserType)
    }

    fun trackEpisodePlay(id: String, itemIndex: Int, sectionIndex: Int, sectionTitle: String?, callToAction: String) {
        val listPrefix = TeaserListType.swimlane
        val teaserType = TeaserType.item
        onItemClick(id, itemIndex, sectionIndex, sectionTitle, listPrefix, teaserType, callToAction)
    }

    // Lowercased, dash-separated section title, or the section index when there is no title
    private fun getTeaserListTitle(sectionTitle: String?, sectionIndex: Int): Any =
        sectionTitle?.lowercase()?.replace(" ", "-") ?: sectionIndex

    private fun onItemClick(
        id: String,
        itemIndex: Int,
        sectionIndex: Int,
        sectionTitle: String?,
        listPrefix: String,
        teaserType: String,
        callToAction: String? = null
    ) {
        // Only spaces become dashes; all other characters are kept, so title New Episodes in
        // section 0 gives audio-list_new-episodes. With no title the raw sectionIndex is appended,
        // while onTeaserClicked reports the index plus one, so section 3 without a title gives
        // list audio-list_3 but indexListInPage 4.
        val listTitle = listPrefix + getTeaserListTitle(sectionTitle, sectionIndex)
        interactionTracker.onTeaserClicked(
            contentId = id,
            indexItemInList = itemIndex,
            indexListInPage = sectionIndex,
            type = teaserType,
            list = listTitle,
            callToAction = callToAction
        )
    }
}
