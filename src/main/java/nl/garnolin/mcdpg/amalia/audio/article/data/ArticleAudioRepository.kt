/*
 * Fetches an article's audio item by publication id. It URL-encodes the id, asks the API for the
 * clip and maps the returned data to the domain item. A failure from the API passes through with
 * the same exception. A response that the mapper rejects also becomes a failure.
 */
package nl.garnolin.mcdpg.amalia.audio.article.data

import java.net.URLEncoder
import kotlin.text.Charsets
import nl.garnolin.mcdpg.amalia.audio.article.data.network.ArticleAudioApi
import nl.garnolin.mcdpg.amalia.audio.article.domain.model.ArticleAudioItem
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class ArticleAudioRepository(
    private val api: ArticleAudioApi,
    private val mapper: ArticleAudioMapper,
) {
    suspend fun fetchArticleAudioItem(publicationId: String): AmaliaResult<ArticleAudioItem> {
        // URLEncoder uses form encoding, so "a b/c" becomes "a+b%2Fc" before it enters the request
        // path.
        val id = URLEncoder.encode(publicationId, Charsets.UTF_8.name())

        val result = api.fetchArticleAudioItem(id)

        return when (result) {
            is AmaliaResult.Failure -> AmaliaResult.Failure(result.e)
            is AmaliaResult.Success -> {
                val item = mapper.toDomain(result.value)
                if (item == null) {
                    AmaliaResult.Failure(IllegalArgumentException("Cannot parse result - essential data missing"))
                } else {
                    AmaliaResult.Success(item)
                }
            }
        }
    }
}
