/*
 * Describes the states of the video home page. Loading holds only the page configuration, while
 * Content also carries the loaded page data, the feedback flags and a refresh flag. Loading and
 * Content override the base's open pageConfig, so code can read the configuration from a state
 * without a type check. A ready-made Content value serves as sample data, and an extension
 * property reports the refreshing status for any state.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.home

import kotlinx.collections.immutable.persistentListOf
import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoBannerData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoGridListData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoHeroData

sealed class VideoHomePageState(
    open val pageConfig: AmaliaVideoPageConfig,
) {

    data class Loading(
        override val pageConfig: AmaliaVideoPageConfig,
    ) : VideoHomePageState(pageConfig = pageConfig)

    /**
     * isRefreshing defaults to false, so a Content built without it counts as not refreshing.
     */
    data class Content(
        override val pageConfig: AmaliaVideoPageConfig,
        val pageData: AmaliaVideoPageData,
        val isFeedbackEnabled: Boolean,
        val showFeedbackDialog: Boolean,
        val isRefreshing: Boolean = false,
    ) : VideoHomePageState(pageConfig = pageConfig)
}

public val previewVideoHomePageState: VideoHomePageState.Content =
    VideoHomePageState.Content(
        AmaliaVideoPageConfig(AmaliaVideoMountpoint.PLAY, AmaliaVideoWallType.MID_FORM),
        AmaliaVideoPageData(
            AmaliaLoremIpsum.short,
            persistentListOf(getPreviewVideoCarouselData(), getPreviewVideoBannerData(), getPreviewVideoGridListData()),
            persistentListOf(getPreviewVideoHeroData()),
        ),
        true,
        false,
        false,
    )

/**
 * Only Content has a refresh flag, so Loading and any other non-Content state yield false.
 */
public val VideoHomePageState.isRefreshing: Boolean
    get() = (this as? VideoHomePageState.Content)?.isRefreshing ?: false
