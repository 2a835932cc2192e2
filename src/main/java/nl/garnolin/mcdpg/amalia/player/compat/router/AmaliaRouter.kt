/*
 * Lets the host app drive fullscreen playback through the legacy router. The two intent-creator
 * properties keep no state of their own: they read and write the legacy router's fields. A
 * fullscreen request takes the media source and key from a compat player and hands them to the
 * legacy router.
 */
package nl.garnolin.mcdpg.amalia.player.compat.router

import android.content.Context
import android.content.Intent
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.core.AmaliaRouterLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource

object AmaliaRouter {
    /* ------------------------------------------------------------------ */
    /* HOST CONTRACT                                                       */
    /* ------------------------------------------------------------------ */

    /** Returns the Intent used to open the fullscreen screen. */
    var fullscreenIntentCreator: ((Context) -> Intent?)?
        get() = AmaliaRouterLegacy.fullscreenIntentCreator
        set(value) {
            // The value, including null, is stored on the legacy router as is, so clearing it here
            // clears it there.
            AmaliaRouterLegacy.fullscreenIntentCreator = value
        }

    /** Returns the Intent opened when the user taps a media notification. */
    var notificationIntentCreator: ((Context) -> Intent?)?
        get() = AmaliaRouterLegacy.notificationIntentCreator
        set(value) {
            AmaliaRouterLegacy.notificationIntentCreator = value
        }

    /* ------------------------------------------------------------------ */
    /* HANDOFF API                                                         */
    /* ------------------------------------------------------------------ */

    fun requestFullscreen(
        playerManager: PlayerManager?,
        startupMode: String = "STARTUP_MODE_FROM_CONTROLS"
    ) {
        // Does nothing when the player is null or has no source, and the key is read only once a
        // source exists.
        playerManager?.src?.let { mediaSource ->
            startFullscreen(mediaSource, playerManager.key, startupMode)
        }
    }

    fun startFullscreen(
        mediaSource: AmaliaMediaSource,
        playerKey: String,
        startupMode: String
    ) {
        // Arguments pass through unchanged, and startupMode has no default here, unlike in
        // requestFullscreen.
        AmaliaRouterLegacy.startFullscreen(mediaSource, playerKey, startupMode)
    }

}
