/*
 * Tracking entry points for the podcast home page, each forwarding to the shared reducer. Page
 * loads are reported with the fixed path /podcasts and title Home. The episode click and play
 * methods map to the reducer's trackEpisodeClick and trackEpisodePlay, the latter with afspelen as
 * its call to action.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.tracking

internal class PodcastDestinationInteractionTrackingReducerHome(
    private val tracking: PodcastDestinationInteractionTrackingReducer
) {
    fun onPageLoad() {
        tracking.onPageLoad("/podcasts", "Home")
    }

    fun onBookmarkChanged(contentId: String, added: Boolean) {
        tracking.onBookmarkChanged(contentId, added)
    }

    fun onFavouriteClick(contentId: String, added: Boolean) {
        tracking.onFavouriteClick(contentId, added)
    }

    fun onContinueListeningItemRemove(contentId: String) {
        tracking.onContinueListeningItemRemove(contentId)
    }

    fun onTextExpand(contentId: String) {
        tracking.onTextExpand(contentId)
    }

    fun onPodcastHighlightClick(id: String, itemIndex: Int, sectionIndex: Int, sectionTitle: String?) {
        tracking.onPodcastHighlightClick(id, itemIndex, sectionIndex, sectionTitle)
    }

    fun onPodcastAlbumClick(id: String, itemIndex: Int, sectionIndex: Int, sectionTitle: String?) {
        tracking.onPodcastAlbumClick(id, itemIndex, sectionIndex, sectionTitle)
    }

    fun onEpisodeClick(id: String, itemIndex: Int, sectionIndex: Int, sectionTitle: String?) {
        tracking.trackEpisodeClick(id, itemIndex, sectionIndex, sectionTitle)
    }

    /**
     * Unlike onEpisodeClick, this reaches the reducer's swimlane prefix and carries a
     * call-to-action label, so the same episode gets a different list name depending on which
     * method is used.
     */
    fun onEpisodePlay(id: String, itemIndex: Int, sectionIndex: Int, sectionTitle: String?) {
        tracking.trackEpisodePlay(id, itemIndex, sectionIndex, sectionTitle, "afspelen")
    }

    fun onArticleAudioClick(id: String, itemIndex: Int, sectionIndex: Int, sectionTitle: String?) {
        tracking.trackArticleAudioClick(id, itemIndex, sectionIndex, sectionTitle)
    }
}
