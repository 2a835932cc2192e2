package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData

/**
 * pageConfig sits on the base type so callers can read it in any state without matching.
 */
sealed class VideoHomePageState(
    open val pageConfig: AmaliaVideoPageConfig,
) {

    data class Loading(
        override val pageConfig: AmaliaVideoPageConfig,
    ) : VideoHomePageState(pageConfig = pageConfig)

    /**
     * isRefreshing defaults to false unless set.
     */
    data class Content(
        override val pageConfig: AmaliaVideoPageConfig,
        val pageData: AmaliaVideoPageData,
        val isFeedbackEnabled: Boolean,
        val showFeedbackDialog: Boolean,
        val isRefreshing: Boolean = false,
    ) : VideoHomePageState(pageConfig = pageConfig)
}
