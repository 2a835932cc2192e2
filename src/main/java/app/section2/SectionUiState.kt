package app.section2

import app.error.UiError
import app.section.SectionData
import com.zenvafen.core.model.data.ArticleItem
import section.teasers.regionpromotion.RegionPromotionSection

/** What a section screen shows. */
data class SectionUiState(
    val isLoading: Boolean = false,
    val isLoadMore: Boolean = false,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val error: UiError? = null,
    val data: SectionData? = null,
    val articles: List<ArticleItem> = emptyList(),
    val sections: List<SectionData> = emptyList(),
    val isAdsRefresh: Boolean = false,
    val advertisements: List<Map<String?, Any?>> = emptyList(),
    val progress: Int = 0,
    val promotion: RegionPromotionSection? = null,
)
