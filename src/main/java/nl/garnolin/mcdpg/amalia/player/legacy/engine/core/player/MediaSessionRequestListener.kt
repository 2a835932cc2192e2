/*
 * Callback contract for reacting when a media session is requested for a player manager.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player

import android.content.Context

interface MediaSessionRequestListener {
    fun onSessionRequested(
        context: Context,
        playerManager: PlayerManagerLegacy,
    )
}
