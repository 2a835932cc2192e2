/*
 * A lifecycle observer that publishes its article id in a shared static while its owner is
 * started, where tracking code reads it.
 */
package tracking

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** The id of the article on screen, known to tracking while its screen is started. */
class ArticleIdRef(val articleId: String) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        current = articleId
    }

    override fun onStop(owner: LifecycleOwner) {
        // Clears only its own id: if article B starts before A stops, A's stop leaves B's id in
        // place.
        if (current == articleId) current = null
    }

    companion object {
        @Volatile
        var current: String? = null
            private set
    }
}
