package temptation

import android.view.View

/** A paywall view waiting to be shown, how to show it, and whether the content plays once it is closed. */
data class TemptationView(
    val view: View,
    val style: String,
    val allowedAfterClosing: Boolean,
)
