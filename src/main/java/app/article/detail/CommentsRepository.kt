/*
 * Reads comment pages as JSON and posts form-encoded writes to the news API, all on the IO
 * dispatcher. A caller pages by passing back the nextPageToken of the previous page until it is
 * null. The post calls return nothing and report failure only by throwing.
 */
package app.article.detail

import android.content.Context
import com.dallania.module.network.model.ArticleDetailResponse
import com.pritefen.extension.newsApiUrl
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable

@Serializable
data class Comment(val id: String, val author: String? = null, val text: String = "")

/** One page of an article's comments and the token of the next page (null on the last page). */
@Serializable
data class CommentsUseCaseResponse(val comments: List<Comment> = emptyList(), val nextPageToken: String? = null)

/** An article's comments on the news API: "articles/{id}/comments", paged; new comments and chosen revisions are posted. */
class CommentsRepository(private val context: Context) {

    suspend fun getComments(articleId: String, currentPage: Int, nextPageToken: String?): CommentsUseCaseResponse =
        withContext(Dispatchers.IO) {
            // Without a token the query ends after the page number; with page 2 and token "x y"
            // the path ends in "?page=2&pageToken=x+y".
            val token = nextPageToken?.let { "&pageToken=${encode(it)}" } ?: ""
            val url = context.newsApiUrl("articles/${encode(articleId)}/comments?page=$currentPage$token")
            ArticleDetailResponse.json.decodeFromString<CommentsUseCaseResponse>(URL(url).readText())
        }

    suspend fun postComment(articleId: String, text: String) =
        post("articles/${encode(articleId)}/comments", "text=${encode(text)}")

    suspend fun selectRevision(commentId: String, revisionId: String) =
        post("comments/${encode(commentId)}/revision", "revisionId=${encode(revisionId)}")

    private suspend fun post(path: String, form: String) = withContext(Dispatchers.IO) {
        val connection = URL(context.newsApiUrl(path)).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // toByteArray writes UTF-8 bytes, the same charset the form values were encoded with.
            connection.outputStream.use { it.write(form.toByteArray()) }
            // Any status outside 200 to 299 throws IllegalStateException naming the path and the
            // code, and the finally block disconnects on success and failure alike.
            check(connection.responseCode in 200..299) { "POST $path: ${connection.responseCode}" }
        } finally {
            connection.disconnect()
        }
    }

    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
