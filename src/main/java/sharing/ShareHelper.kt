/*
 * Records the share with ShareTracker first and then offers the article's title and link as plain
 * text through the system chooser, so a share is counted even when the chooser never opens.
 */
package sharing

import android.content.Context
import android.content.Intent

/** Shares an article's title and link through the system's share sheet; [shareType] names where it was started. */
object ShareHelper {
    fun share(context: Context, shareType: String, title: String, link: String) {
        ShareTracker.trackShare(shareType, title)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TITLE, title)
            .putExtra(Intent.EXTRA_TEXT, "$title\n\n$link")
        // NEW_TASK lets a context that is not an activity start the chooser.
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
