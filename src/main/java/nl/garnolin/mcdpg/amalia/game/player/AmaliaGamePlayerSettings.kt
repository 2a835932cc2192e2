/*
 * Carries the optional debug bitmap logger for the game player module. Callers set it on the
 * DSL-marked mutable builder, and build copies the builder's current value into a read-only
 * settings object, where it stays null if it was never set.
 */
package nl.garnolin.mcdpg.amalia.game.player

import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.util.AmaliaDebugBitmapLogger
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * The settings for a [AmaliaGamePlayerModule].
 */
public data class AmaliaGamePlayerSettings internal constructor(
    internal val debugBitmapLogger: AmaliaDebugBitmapLogger?,
) : AmaliaModuleSettings {

    @AmaliaModuleDsl
    public class Builder {

        /**
         * Optional logger for debug bitmaps.
         */
        public var debugBitmapLogger: AmaliaDebugBitmapLogger? = null

        public fun build(): AmaliaGamePlayerSettings {
            return AmaliaGamePlayerSettings(debugBitmapLogger)
        }
    }
}
