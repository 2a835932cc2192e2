/*
 * Builds the ExoPlayer LoadControl from the injected module's buffer settings, with fixed
 * playback-start thresholds of one and two seconds.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule

import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl

@PublishedApi()
internal object LoadControlManager {
    /**
     * This is resolved lazily, so Koin only has to be ready by the first call to
     * createLoadControlFromConfig.
     */
    private val module: AmaliaPlayerCommonModule by lazy {
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<AmaliaPlayerCommonModule>()
    }

    fun createLoadControlFromConfig(): LoadControl {
        val defaultLoadControlBuilder = DefaultLoadControl.Builder()
        // Minimum and target buffer come from settings in milliseconds. Playback starts after 1000
        // ms is buffered, or after 2000 ms following a rebuffer.
        val defaultLoadControl =
            defaultLoadControlBuilder.setBufferDurationsMs(
                module.settings.bufferSettings.minimum.toInt(),
                module.settings.bufferSettings.target.toInt(),
                BUFFER_FOR_PLAYBACK_MS,
                BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS,
            ).build()
        return defaultLoadControl
    }

    private const val BUFFER_FOR_PLAYBACK_MS = 1_000
    private const val BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 2_000
}
