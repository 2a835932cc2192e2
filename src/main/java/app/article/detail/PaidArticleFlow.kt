/*
 * Combines an article with a stream of paywall lists. Each list emits one state, carrying either
 * the wall to show over the free article or, when no wall applies, the article with its paid
 * components appended.
 */
package app.article.detail

import com.dallania.module.network.model.ArticleDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import temptation.PayWall

/** What an article screen shows: the article and, when the reader may not read on, the wall in its place. */
data class ArticleDetailState(val articleDetail: ArticleDetail?, val payWall: PayWall?)

/**
 * An article with its paywall: for each answer of the paywall, the article with the wall to be
 * shown; when no wall applies (or walls are switched off) the paid rest is added to the article.
 */
class PaidArticleFlow(
    private val walls: Flow<List<PayWall>>,
    private val articleDetail: ArticleDetail?,
    private val wallFeatureEnabled: Boolean,
    private val useCase: ArticleDetailUseCase,
    private val articleId: String?,
) : Flow<ArticleDetailState> {

    override suspend fun collect(collector: FlowCollector<ArticleDetailState>) {
        // With walls switched off the flow emits once and completes without collecting walls.
        if (!wallFeatureEnabled) return collector.emit(ArticleDetailState(withPaidPart(), null))
        // The first wall that is allowed and has a view wins, and later walls in the list are
        // ignored.
        walls.collect { list ->
            val wall = list.firstOrNull { it.allowed && it.view != null }
            collector.emit(ArticleDetailState(if (wall == null) withPaidPart() else articleDetail, wall))
        }
    }

    private suspend fun withPaidPart(): ArticleDetail? {
        // With no article or no id nothing is fetched, and the article, possibly null, is returned
        // as it is.
        if (articleDetail == null || articleId == null) return articleDetail
        // Each emission without a wall fetches the paid part again, so no result is reused between
        // lists.
        return articleDetail.copy(components = articleDetail.components + useCase.fetchPaidArticle(articleId).components)
    }
}
