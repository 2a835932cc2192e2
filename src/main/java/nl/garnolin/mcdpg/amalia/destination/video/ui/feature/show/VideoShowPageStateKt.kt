package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import kotlinx.collections.immutable.persistentListOf
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoGridListData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoHeroData

/**
 * Get a preview state [VideoShowPageState.Content] for the video show page.
 */
internal fun getPreviewVideoShowPageContentState() =
    VideoShowPageState.Content(
        shareTitle = "Show page",
        shareUrl = "https://www.newsroom.example",
        isFeedbackEnabled = true,
        pageData =
            AmaliaVideoPageData(
                title = "Show page",
                content =
                    persistentListOf(
                        getPreviewVideoGridListData(),
                    ),
                featured =
                    persistentListOf(
                        getPreviewVideoHeroData(),
                    ),),
        pageConfig = previewVideoPageConfig,
    )
