/*
 * A singleton that opens the fullscreen player screen for a player's current media source. The
 * host sets fullscreenIntentCreator. requestFullscreen takes the source and key from a player
 * manager and passes them to startFullscreen, which builds the intent on the current Activity,
 * adds the startup mode, source and key as extras, and starts it without a transition animation.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.util.platform.lifecycle.AmaliaLifecycle

object AmaliaRouterLegacy {

    /**
     * Both creators are lambdas with a Context receiver that may return null.
     */
    var notificationIntentCreator: (Context.() -> Intent?)? = null
    var fullscreenIntentCreator: (Context.() -> Intent?)? = null

    fun requestFullscreen(
        playerManager: PlayerManagerLegacy?,
        startupMode: String = "STARTUP_MODE_FROM_CONTROLS"
    ) {
        // Returns without doing anything when there is no manager or it has no source.
        playerManager ?: return
        val mediaSource = playerManager.src ?: return
        startFullscreen(mediaSource, playerManager.key, startupMode)
    }

    fun startFullscreen(
        mediaSource: AmaliaMediaSource,
        playerKey: String,
        startupMode: String
    ) {
        // Nothing starts without a current Activity. If no fullscreen intent creator is set,
        // nothing starts either.
        val context = AmaliaLifecycle.currentActivity.get() as Activity? ?: return
        // If the creator returns null, nothing starts.
        val intent = fullscreenIntentCreator?.invoke(context)?.also { intent ->
            intent.putExtra("ARG_STARTUP_MODE", startupMode)
            intent.putExtra("ARG_MEDIASOURCE", mediaSource)
            intent.putExtra("ARG_PLAYER_KEY", playerKey)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        } ?: return

        // Zero resources, together with FLAG_ACTIVITY_NO_ANIMATION, remove the transition
        // animation for this start.
        context.overridePendingTransition(0, 0)
        context.startActivity(intent)
    }
}
