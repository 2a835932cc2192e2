/*
 * Passes each media session request to the registered listeners, in the order they were
 * registered. Registering the same listener twice has no effect, so each listener is called once
 * per request.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player

import android.content.Context

class MediaSessionRequester {
    private val listeners: MutableList<MediaSessionRequestListener> = mutableListOf()

    fun registerRequestListener(listener: MediaSessionRequestListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun requestSession(
        context: Context,
        playerManager: PlayerManagerLegacy,
    ) {
        listeners.forEach { it.onSessionRequested(context, playerManager) }
    }

    fun unregisterRequestListener(listener: MediaSessionRequestListener) {
        // Unregistering a listener that is not registered does nothing.
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }
}
