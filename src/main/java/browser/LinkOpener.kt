/*
 * Each call builds a new Custom Tabs intent, adds the new-task flag and the optional title, and
 * then launches the url. Nothing is kept from one call to the next.
 */
package browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens a link in the in-app browser (a Custom Tab); a title, when given, goes along as the
 * intent's title.
 */
object LinkOpener {
    fun open(url: String, title: String?, context: Context) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        // Started from the application context, so the browser runs in its own task.
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A null or empty title adds no EXTRA_TITLE at all.
        if (!title.isNullOrEmpty()) customTabsIntent.intent.putExtra(Intent.EXTRA_TITLE, title)
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }
}
