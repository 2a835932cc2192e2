/*
 * Opens a URL in a custom tab whose toolbar has the given color. When no activity can handle the
 * custom tab, it falls back to a plain ACTION_VIEW intent. Both intents get the new-task flag when
 * they are started from a context that is not an activity.
 */
package nl.garnolin.mcdpg.amalia.util.platform.intentrouter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens web links outside the app's own screens.
 */
class BrowserIntentRouter {
    /**
     * Opens [url] in a custom tab with a toolbar in [toolbarBackgroundColor]; without a browser that
     * supports custom tabs, in any app that can view the url.
     */
    fun openBrowser(context: Context, url: String, toolbarBackgroundColor: Int) {
        val uri = Uri.parse(url)
        val customTab = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarBackgroundColor).build()
            )
            .build()
        // The flag goes on the custom tab's own intent before launchUrl, because launchUrl starts
        // that same intent with the given context.
        customTab.intent.addNewTaskFlagOutsideActivity(context)
        try {
            customTab.launchUrl(context, uri)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addNewTaskFlagOutsideActivity(context))
        }
    }
}
