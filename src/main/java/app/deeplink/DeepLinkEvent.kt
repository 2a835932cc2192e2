package app.deeplink

import android.net.Uri

/**
 * A link handed to the app: the link itself, the referrer of the activity that received it, and
 * where it came from (for example a push message or a widget), when known.
 */
data class DeepLinkEvent(
    val uri: Uri?,
    val referrer: Uri?,
    val source: String? = null,
)
