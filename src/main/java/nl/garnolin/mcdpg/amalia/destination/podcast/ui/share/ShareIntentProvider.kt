/*
 * Turns a ShareRequest into a plain-text ACTION_SEND wrapped in a chooser and started from the
 * injected Context.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.share

import android.content.Context
import android.content.Intent

/**
 * Shares a podcast page through the system chooser: its title and link as text. The image of the
 * request is not attached (no file provider is declared to hand a file of [ShareBitmapWriter] out).
 */
internal class ShareIntentProvider(
    private val context: Context,
    private val shareBitmapWriter: ShareBitmapWriter,
) {
    fun share(request: ShareRequest) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, request.title)
            .putExtra(Intent.EXTRA_TEXT, request.url)
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a Context that is not an Activity.
        // The request title also serves as the chooser's title.
        context.startActivity(Intent.createChooser(send, request.title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
