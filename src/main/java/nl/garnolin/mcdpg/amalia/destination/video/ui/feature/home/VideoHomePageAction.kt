/*
 * Defines a sealed set of video home page events, so a when over VideoHomePageAction can cover
 * every case without an else branch.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.ItemClickData

public sealed interface VideoHomePageAction {
    public object BackClick : VideoHomePageAction

    /**
     * This is the only case that carries data; itemClickData defaults to null when no tracking
     * data is passed.
     */
    public data class LinkClick(
        val link: AmaliaVideoNavLink,
        val itemClickData: ItemClickData? = null
    ) : VideoHomePageAction

    public object FeedbackClick : VideoHomePageAction

    public object PullRefresh : VideoHomePageAction

    public object DismissFeedbackDialog : VideoHomePageAction
}
