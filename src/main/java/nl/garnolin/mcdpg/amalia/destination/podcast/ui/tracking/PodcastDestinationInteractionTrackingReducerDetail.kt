/*
 * Tracking entry points for a single podcast's detail page, forwarding to the shared reducer with
 * fixed values: the page path is built from the podcast id, and the play-first-episode action is
 * sent as a button call to action.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.tracking

internal class PodcastDestinationInteractionTrackingReducerDetail(
    private val tracking: PodcastDestinationInteractionTrackingReducer
) {
    fun onPageLoad(podcastId: String, podcastTitle: String) {
        // With podcastId abc the path becomes /podcasts/abc.
        val path = "/podcasts/*".replaceFirstWildcard(podcastId)
        tracking.onPageLoad(path, podcastTitle)
    }

    fun onPlayFirstEpisodeClick(contentId: String) {
        val event = PodcastDestinationTrackingValues.CallToActionEvent.PlayFirstEpisode
        tracking.onCallToActionClick("luisteren", "button", contentId)
    }

    fun onBookmarkChanged(contentId: String, added: Boolean) {
        tracking.onBookmarkChanged(contentId, added)
    }

    fun onTextExpand(contentId: String) {
        tracking.onTextExpand(contentId)
    }

    private fun String.replaceFirstWildcard(replacement: String): String = this.replaceFirst("*", replacement)
}
