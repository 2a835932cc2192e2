/*
 * Supplies a message handler that only writes each reported message to the Android log.
 */
package messaging

import android.util.Log
import nl.garnolin.mcdpg.amalia.messaging.handler.MCDPGPlatformMessageHandler

/** The app's handler for the messages the Amalia SDK reports (bookmarks, favourites, ...). */
object MessagingConfig {

    private const val TAG = "MessagingConfig"

    /**
     * Each call builds a new handler from the lambda; nothing is stored.
     */
    fun create(): MCDPGPlatformMessageHandler = MCDPGPlatformMessageHandler { message ->
        Log.i(TAG, "Amalia message: $message")
    }
}
