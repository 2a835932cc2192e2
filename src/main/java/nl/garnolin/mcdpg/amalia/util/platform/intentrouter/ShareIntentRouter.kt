/*
 * Sends a link as plain text through the system chooser, adding the new-task flag when the context
 * is not an activity.
 */
package nl.garnolin.mcdpg.amalia.util.platform.intentrouter

import android.content.Context
import android.content.Intent

/**
 * Hands links to the system share sheet.
 */
class ShareIntentRouter {
    /**
     * Shares [url] as plain text, with [title] as subject and chooser title when given.
     */
    fun share(context: Context, url: String, title: String? = null) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
            // A null title adds no subject extra, and the chooser then gets a null title as well.
            title?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        }
        context.startActivity(Intent.createChooser(send, title).addNewTaskFlagOutsideActivity(context))
    }
}
