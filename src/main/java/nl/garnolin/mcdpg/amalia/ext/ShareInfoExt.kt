/*
 * Builds a plain-text share chooser for an item; the title serves both as the subject and as the
 * chooser's heading.
 */
package nl.garnolin.mcdpg.amalia.ext

import android.content.Context
import android.content.Intent
import nl.garnolin.mcdpg.amalia.model.ShareInfo

/**
 * A chooser for sharing the item as plain text: the title as subject and the url as text.
 */
fun ShareInfo.toIntent(context: Context): Intent {
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, title)
        putExtra(Intent.EXTRA_TEXT, url)
    }
    return Intent.createChooser(send, title)
}
