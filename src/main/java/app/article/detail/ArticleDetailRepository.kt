/*
 * Fetches article JSON with plain URL reads on the IO dispatcher and decodes it with the shared
 * ArticleDetailResponse json instance. Free parts are cached in memory per article id, paid parts
 * never.
 */
package app.article.detail

import android.content.Context
import com.dallania.module.network.model.ArticleDetailPaidResponse
import com.dallania.module.network.model.ArticleDetailResponse
import com.pritefen.extension.newsApiUrl
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads articles from the news API: the free part at "articles/{id}", the paid rest at
 * "articles/{id}/paid". An article read once is kept until a refresh is forced.
 */
class ArticleDetailRepository(private val context: Context) {

    private val cache = mutableMapOf<String, ArticleDetailResponse>()

    suspend fun getArticleDetail(articleId: String?, forceRefresh: Boolean): ArticleDetailResponse {
        requireNotNull(articleId) { "No article id" }
        // A cached hit returns without a request; forceRefresh skips the lookup but still stores
        // the fresh response for later calls.
        if (!forceRefresh) cache[articleId]?.let { return it }
        return read<ArticleDetailResponse>("articles/${encode(articleId)}").also { cache[articleId] = it }
    }

    suspend fun fetchPaidResponse(articleId: String): ArticleDetailPaidResponse =
        read("articles/${encode(articleId)}/paid")

    private suspend inline fun <reified T> read(path: String): T = withContext(Dispatchers.IO) {
        ArticleDetailResponse.json.decodeFromString<T>(URL(context.newsApiUrl(path)).readText())
    }

    /**
     * Ids are URL-encoded so that a value with "/" or "?" stays one path segment, e.g. "a/b"
     * becomes "a%2Fb".
     */
    private fun encode(id: String): String = URLEncoder.encode(id, "UTF-8")
}
