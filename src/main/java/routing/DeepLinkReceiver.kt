/*
 * A screen receives a link and its source; both may be null.
 */
package routing

import android.net.Uri

/**
 * Takes the links handed to a screen (from push messages, widgets or other apps).
 */
interface DeepLinkReceiver {
    fun onDeepLinkReceived(uri: Uri?, source: String?)
}
