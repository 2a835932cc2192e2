/*
 * Drives a collection screen. loadArticle collects the article-detail flow of ArticleDetailUseCase
 * and turns every emission into a new CollectionsUiState, picking the inline articles and picture
 * URLs out of the article's blocks. A new load replaces any running one, and reset cancels it.
 * Tracking events are sent only while setTracking(true) is in force. The one-off tracking maps in
 * the state stay until onUpdatesApplied clears them.
 */
package articlecollections

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.article.detail.ArticleDetailRepository
import app.article.detail.ArticleDetailUseCase
import app.article.detail.CommentsRepository
import com.dallania.module.network.model.ArticleDetail
import com.dallania.module.network.model.InlineArticleComponent
import com.dallania.module.network.model.PictureComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import temptation.TemptationPaywallRepository

/** A collection (dossier) screen's state: the collection article, its articles and their pictures. */
data class CollectionsUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val articleDetail: ArticleDetail? = null,
    val articles: List<InlineArticleComponent> = emptyList(),
    val imageUrls: List<String> = emptyList(),
    val trackingMaps: List<Map<String, String>> = emptyList(),
)

/**
 * Loads a collection, an article of the news API whose blocks are the collection's articles,
 * with its paywall; tracks what the reader does while tracking is on.
 */
class CollectionsViewModel(application: Application) : AndroidViewModel(application) {

    private val mutableState = MutableStateFlow(CollectionsUiState())
    /**
     * Exposed with the read-only StateFlow type over the same flow that every method below writes.
     */
    val uiState: StateFlow<CollectionsUiState> = mutableState

    /** Whether the paywall stands in front of the collection. */
    var paywallShown = false
        private set

    private var tracking = false
    private var loading: Job? = null
    private val useCase = ArticleDetailUseCase(
        TemptationPaywallRepository(application),
        ArticleDetailRepository(application),
        CommentsRepository(application),
    )

    fun loadArticle(articleId: String, forceRefresh: Boolean) {
        // Cancelling the previous collection first keeps an older article's emissions from
        // overwriting this load.
        loading?.cancel()
        // copy keeps the content already shown on screen while the loading flag is up.
        mutableState.value = mutableState.value.copy(isLoading = true, isError = false)
        loading = viewModelScope.launch {
            useCase.observeArticleDetail(articleId, forceRefresh)
                .catch { mutableState.value = mutableState.value.copy(isLoading = false, isError = true) }
                .collect { state ->
                    paywallShown = state.payWall != null
                    // A null article or component list counts as no blocks, which gives empty
                    // articles and images.
                    val components = state.articleDetail?.components.orEmpty()
                    val articles = components.filterIsInstance<InlineArticleComponent>()
                    // Pictures come from the top-level blocks and from one level inside each
                    // inline article; those without a URL are dropped. For example, blocks
                    // [Picture a, Inline{Picture b, Text}] give imageUrls [a, b]. Building a fresh
                    // state returns isLoading and isError to false.
                    mutableState.value = CollectionsUiState(
                        articleDetail = state.articleDetail,
                        articles = articles,
                        imageUrls = (components + articles.flatMap { it.content?.components.orEmpty() })
                            .filterIsInstance<PictureComponent>().mapNotNull { it.picture?.url },
                        trackingMaps = listOf(mapOf("event" to "collection_view", "article_id" to articleId)),
                    )
                }
        }
    }

    /** The articles of the last load are handed on: their tracking is done. */
    fun onUpdatesApplied() {
        // Only trackingMaps is emptied; the next emission of a load fills it again.
        mutableState.value = mutableState.value.copy(trackingMaps = emptyList())
    }

    fun openArticle(articleId: String) = trackEvent("collection_article_open", articleId)

    fun setTracking(enabled: Boolean) {
        tracking = enabled
    }

    fun trackEvent(event: String, articleId: String? = null) {
        // Without an explicit id, the loaded article's id is used, and that id is null before any
        // load.
        if (tracking) AnalyticsTracker.trackEvent(event, mapOf("article_id" to (articleId ?: mutableState.value.articleDetail?.id)))
    }

    /** Forgets the collection (and, when asked, the paywall state and tracking) so a next view starts fresh. */
    fun reset(keepPaywall: Boolean, keepTracking: Boolean) {
        // Cancelling before the state is replaced keeps a running load from filling the fresh
        // state.
        loading?.cancel()
        mutableState.value = CollectionsUiState()
        if (!keepPaywall) paywallShown = false
        if (!keepTracking) tracking = false
    }
}
