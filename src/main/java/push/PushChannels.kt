/*
 * Holds the push settings screen's state shape and the data behind it: remote categories merged
 * with subscriptions kept in shared preferences, plus a helper that puts a smart-audience category
 * at the head of a list. getChannels reads the stored ids before fetching, then marks each
 * category whose id is among them; saveSubscribedIds replaces that stored set.
 */
package push

import android.content.Context
import com.pritefen.extension.newsApiUrl
import com.pritefen.push.Channels
import com.pritefen.push.tagpush.Namespace
import com.pritefen.push.tagpush.TagPushResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import java.net.URL

/** What the push settings screen shows. */
data class PushChannelsUiState(
    val channels: List<Channels> = emptyList(),
    val regionChannels: List<Channels> = emptyList(),
    val otherChannels: List<Channels> = emptyList(),
    val newsChannels: List<Channels> = emptyList(),
    val tagPushResponse: TagPushResponse? = null,
    val selectedNamespace: Namespace? = null,
    val hasError: Boolean = false,
)

object ChannelListUpdater {
    /** Adds the smart-audience category ([name]) to [channels] unless it is there already. */
    fun addSmartAudienceCategory(channels: MutableList<Channels>, categoryId: String, name: String) {
        // Inserting at index 0 puts the category first; a second call with the same id changes
        // nothing.
        if (channels.none { it.categoryId == categoryId }) channels.add(0, Channels(categoryId, name))
    }
}

/**
 * The push categories (news API "push/categories"), each marked subscribed when the device's stored
 * subscriptions (preferences "push_channels") hold it.
 */
class PushChannelRepository(private val context: Context) {
    /**
     * Resolved on each access rather than held in a field.
     */
    private val preferences get() = context.getSharedPreferences("push_channels", Context.MODE_PRIVATE)

    suspend fun getChannels(): MutableList<Channels> = withContext(Dispatchers.IO) {
        val subscribed = getSubscribedIds()
        // Runs on the IO dispatcher; fetch or parse failures reach the caller, and each object
        // needs categoryId and categoryName strings.
        val items = JSONArray(URL(context.newsApiUrl("push/categories")).readText())
        (0 until items.length()).map { items.getJSONObject(it) }.map {
            val id = it.getString("categoryId")
            Channels(id, it.getString("categoryName"), id in subscribed)
        }.toMutableList()
    }

    fun getSubscribedIds(): Set<String> = preferences.getStringSet("subscribed", emptySet()).orEmpty()

    fun saveSubscribedIds(ids: Collection<String>) {
        // Replaces the stored set whole, with duplicates collapsed; apply writes asynchronously.
        preferences.edit().putStringSet("subscribed", ids.toSet()).apply()
    }
}
