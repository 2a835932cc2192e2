/*
 * Maps UI actions in the video destination onto calls to VideoDestinationInteractionTracking,
 * turning domain metadata into the strings that tracking expects. Teaser clicks take the most
 * work: the list name is made from a list type prefix plus a slugged list title, and the teaser
 * type enum becomes a fixed string. The other methods pass their arguments through almost
 * unchanged.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.tracking

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMetaData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTeaserMetaData

class VideoDestinationInteractionTrackingReducer(
    private val interactionTracker: VideoDestinationInteractionTracking
) {

    /**
     * Unknown list types fall back to the plain "video-" prefix.
     */
    private fun getPrefix(listType: AmaliaVideoTeaserMetaData.ListType) = when (listType) {
        AmaliaVideoTeaserMetaData.ListType.Swimlane -> TeaserListType.swimlane
        AmaliaVideoTeaserMetaData.ListType.List -> TeaserListType.list
        AmaliaVideoTeaserMetaData.ListType.Unknown -> TeaserListType.default
    }

    /**
     * The title is only lowercased and its spaces turned into hyphens, so "Top Series" becomes
     * "top-series"; other characters stay as they are.
     */
    private fun getTeaserListTitle(listTitle: String) =
        listTitle.lowercase().replace(" ", "-")

    fun onFavouriteClick(urn: String, added: Boolean) {
        interactionTracker.onFavouritesChanged(contentId = urn, added = added)
    }

    fun onItemClick(data: ItemClickData) {
        val position = data.index
        // For a swimlane titled "New Shows", the list name becomes
        // "video-series-swimlane_new-shows". When there is no title, the name becomes "video-"
        // followed by the component name, and the list type is ignored.
        val listName = data.teaserMetaData.listTitle
            ?.let { listTitle -> getPrefix(data.teaserMetaData.listType) + getTeaserListTitle(listTitle) }
            ?: "${TeaserListType.default}${data.teaserMetaData.componentName}"
        interactionTracker.onTeaserClicked(
            contentId = data.id,
            index = position,
            type = data.teaserMetaData.type.toValue(),
            list = listName
        )
    }

    fun onPageLoad(metaData: AmaliaVideoMetaData) {
        interactionTracker.onScreenInfo(
            pageType = metaData.pageType,
            pageNavpath = metaData.pageNavPath,
            pageCategory = metaData.pageCategory,
            pageScreenName = metaData.pageScreenName,
            pageWorldIdentifier = metaData.pageWorldIdentifier
        )
    }

    fun onPushSubscribeClick(urn: String, subscribed: Boolean) {
        interactionTracker.onPushSubscriptionChange(urn = urn, pushEnabled = subscribed)
    }

    private fun AmaliaVideoTeaserMetaData.Type.toValue() = when (this) {
        AmaliaVideoTeaserMetaData.Type.AudioSeries -> TeaserType.audioSeries
        AmaliaVideoTeaserMetaData.Type.VideoSeries -> TeaserType.videoSeries
        AmaliaVideoTeaserMetaData.Type.VideoItem -> TeaserType.videoItem
    }

    fun onShareClick(shareContentType: ShareContentType) {
        // The typeName sets the content type, so a Show is tracked as "show" and a Video as
        // "episode".
        interactionTracker.onShare(shareContentType.id, shareContentType.typeName)
    }

    private object TeaserType {
        const val audioSeries = "audio-series"
        const val videoSeries = "video-series"
        const val videoItem = "video-item"
    }

    private object TeaserListType {
        const val default = "video-"
        const val list = "video-list_"
        const val swimlane = "video-series-swimlane_"
    }
}
