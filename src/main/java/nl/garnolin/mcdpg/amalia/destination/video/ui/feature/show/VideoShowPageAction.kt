package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

/**
 * User or screen events for the video show page; each case is a data object or data class, so
 * equal actions compare equal.
 */
sealed interface VideoShowPageAction {
    data object Refresh : VideoShowPageAction

    data object BackClick : VideoShowPageAction

    /**
     * The title may be null, but a share always carries a non-null url.
     */
    data class ShareClick(
        val title: String?,
        val url: String
    ) : VideoShowPageAction

    data object FeedbackClick : VideoShowPageAction

    /**
     * Navigational take over of the video feature.
     *
     * @param link link containing the necessary information to navigate to the feature
     * @param data optionally, data of the item that was clicked in the front-office
     */
    data class LinkClick(val link: AmaliaVideoNavLink, val data: ItemClickData? = null) : VideoShowPageAction
}
