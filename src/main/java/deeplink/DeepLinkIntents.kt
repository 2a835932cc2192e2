/*
 * Builds the intent that a push opens, always limited to this app's package.
 */
package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pritefen.deeplink.PushPayload

/** Intents that open the app at a link. */
object DeepLinkIntents {
    /** Opens the push's link in the app (its link handling takes it from there); a push without a link opens the app. */
    fun createPushIntent(payload: PushPayload, context: Context): Intent {
        // Three fallbacks in order: a VIEW intent for the link, then the launcher intent, then an
        // empty intent with only the package set. The result is therefore never null.
        val intent = payload.link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(context.packageName) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent().setPackage(context.packageName)
        // NEW_TASK lets the intent start from a context that is not an activity. SINGLE_TOP reuses
        // the activity already on top instead of stacking a copy.
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
