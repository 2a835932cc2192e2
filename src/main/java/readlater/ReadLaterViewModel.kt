/*
 * Keeps saved article ids as one string set in shared preferences.
 */
package readlater

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The reader's read-later list on this device: a tap on an article adds it, or removes it when it is saved. */
class ReadLaterViewModel(application: Application) : AndroidViewModel(application) {

    private val preferences = application.getSharedPreferences("read_later", Application.MODE_PRIVATE)

    fun toggle(articleId: String) {
        // toMutableSet copies, so the set returned by preferences is never changed in place; with
        // {a, b} saved, toggling b leaves {a} and toggling c gives {a, b, c}.
        val saved = preferences.getStringSet(KEY, emptySet()).orEmpty().toMutableSet()
        if (!saved.remove(articleId)) saved.add(articleId)
        preferences.edit().putStringSet(KEY, saved).apply()
    }

    private companion object {
        const val KEY = "article_ids"
    }
}
