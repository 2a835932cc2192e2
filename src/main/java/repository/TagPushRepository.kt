/*
 * Both operations run on the IO dispatcher and share the "followed" id set in private preferences:
 * fetching reads it to mark tags, syncing rewrites it. Follow changes are written only to that
 * set.
 */
package repository

import android.content.Context
import com.pritefen.extension.newsApiUrl
import com.pritefen.push.tagpush.Namespace
import com.pritefen.push.tagpush.Tag
import com.pritefen.push.tagpush.TagPushResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL

/** The followable push topics (news API "push/tags"); changes to them are kept on the device. */
class TagPushRepository(private val context: Context) {
    private val preferences get() = context.getSharedPreferences("push_tags", Context.MODE_PRIVATE)

    suspend fun fetchTagPushResponse(): TagPushResponse? = withContext(Dispatchers.IO) {
        try {
            val followed = preferences.getStringSet("followed", emptySet()).orEmpty()
            val namespaces = JSONObject(URL(context.newsApiUrl("push/tags")).readText()).getJSONArray("namespaces")
            TagPushResponse((0 until namespaces.length()).map { namespaces.getJSONObject(it) }.map { namespace ->
                val tags = namespace.getJSONArray("tags")
                Namespace(namespace.getString("namespaceId"), namespace.getString("name"),
                    (0 until tags.length()).map { tags.getJSONObject(it) }.map { Tag(it.getString("tagId"), it.getString("name"), it.getString("tagId") in followed) })
            })
        } catch (e: Exception) {
            // Any network, JSON or missing-field failure yields null rather than a partial
            // response.
            null
        }
    }

    /** Applies the followed and unfollowed tag ids to the stored ones; true when stored. */
    suspend fun syncTags(followed: List<String>, unfollowed: List<String>): Boolean = withContext(Dispatchers.IO) {
        // Union first, then removal, so an id in both lists ends unfollowed: stored {a, b},
        // followed [c], unfollowed [a, c] gives {b}.
        val tags = preferences.getStringSet("followed", emptySet()).orEmpty() + followed - unfollowed.toSet()
        // commit writes synchronously and returns whether it succeeded, which becomes the result.
        preferences.edit().putStringSet("followed", tags).commit()
    }
}
