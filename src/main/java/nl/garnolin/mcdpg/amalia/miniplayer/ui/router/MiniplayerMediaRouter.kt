/*
 * Starts the host's session activity from the given context.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.router

import android.content.Context
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.SessionActivityHolder

/**
 * Opens the screen of the playing audio from the miniplayer: the host's session activity, the one
 * the audio notification opens too. Does nothing while the host has set none.
 */
internal class MiniplayerMediaRouter(
    private val sessionActivityHolder: SessionActivityHolder,
) {
    fun openFullscreenPlayer(context: Context) {
        // When createIntent is unset or returns null, the ?. chain skips startActivity.
        sessionActivityHolder.createIntent?.invoke()?.let(context::startActivity)
    }
}
