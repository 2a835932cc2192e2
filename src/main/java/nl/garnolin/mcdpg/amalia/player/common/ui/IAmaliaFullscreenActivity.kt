/*
 * Declares only companion constants shared by fullscreen activity code: intent-style argument
 * keys, the startup-mode values, a default hide delay and a play/pause scale factor for the embed
 * skin.
 */
package nl.garnolin.mcdpg.amalia.player.common.ui

/**
 * I amalia fullscreen activity
 */
interface IAmaliaFullscreenActivity {
    /**
     * Companion object containing constants for the fullscreen activity
     */
    companion object {
        const val ARG_MEDIASOURCE = "ARG_MEDIASOURCE"

        const val STARTUP_MODE_FROM_BRIDGE = "STARTUP_MODE_FROM_BRIDGE"

        const val ARG_STARTUP_MODE = "ARG_STARTUP_MODE"

        const val ARG_PLAYER_KEY = "ARG_PLAYER_KEY"

        const val DEFAULT_HIDE_DELAY: Long = 3000

        /**
         * A factor of 1.56f draws the control at 156% of its base size.
         */
        const val EMBED_SKIN_PLAY_PAUSE_SCALE: Float = 1.56f

        const val STARTUP_MODE_FROM_CONTROLS_OR_ROTATION = "STARTUP_MODE_FROM_CONTROLS_OR_ROTATION"

        const val STARTUP_MODE_FROM_INLINE = "STARTUP_MODE_FROM_CONTROLS"
    }
}
