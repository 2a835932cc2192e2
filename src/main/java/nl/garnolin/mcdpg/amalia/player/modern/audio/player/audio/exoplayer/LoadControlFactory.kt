/*
 * Creates a DefaultLoadControl whose buffer bounds come from the common settings and whose
 * playback start thresholds are fixed.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.exoplayer

import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl

import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule

internal class LoadControlFactory(
    private val commonModule: AmaliaPlayerCommonModule,
) {
    /**
     * Settings are read on each call, so a changed value applies only to load controls created
     * afterwards; the target is passed as the maximum buffer.
     */
    fun create(): LoadControl =
        DefaultLoadControl.Builder().setBufferDurationsMs(
            commonModule.settings.bufferSettings.minimum.toInt(),
            commonModule.settings.bufferSettings.target.toInt(),
            BUFFER_FOR_PLAYBACK_MS,
            BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS,
        ).build()

    companion object {
        // Playback starts once 1 s is buffered, or 2 s after a rebuffer.
        private const val BUFFER_FOR_PLAYBACK_MS = 1000
        private const val BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 2000
    }
}
