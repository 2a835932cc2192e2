package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.persistentListOf
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoGridListData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoHeroData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoPageConfig

/**
 * Abstraction of the show page ui state.
 */
@Immutable
sealed interface VideoShowPageState {
    /**
     * Loading state where the page data is not available yet.
     */
    data object Loading : VideoShowPageState

    /**
     * Content state where the page data is available.
     *
     * @property shareTitle Optional share title for the share menu item.
     * @property shareUrl Optional share url for when the share menu item is clicked.
     * @property isFeedbackEnabled Whether feedback is enabled on the show page.
     * @property pageData The data that will be shown on the show page.
     * @property pageConfig The configuration of the show page.
     * @property isRefreshing Indicator to show if the template should show a pull to refresh loading indicator.
     */
    data class Content(
        val shareTitle: String?,
        val shareUrl: String?,
        val isFeedbackEnabled: Boolean,
        val pageData: AmaliaVideoPageData,
        val pageConfig: AmaliaVideoPageConfig,
        val isRefreshing: Boolean = false,
    ) : VideoShowPageState
}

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
