/*
 * Holds the audio playback speed as an observable state flow. The flow is seeded from the cache
 * when the object is built, and each changed value is written back to the cache.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache

class AudioPlaybackSpeedRepositoryLegacy(
    private val cache: AmaliaCache,
) {
    private val speedFlowMutable: MutableStateFlow<Float> = MutableStateFlow(loadFromCache())
    val speedFlow: StateFlow<Float> = speedFlowMutable.asStateFlow()

    /**
     * Falls back to normal speed, 1.0, when nothing is cached under the key.
     */
    private fun loadFromCache(): Float = cache.getFloat(KEY_AUDIO_PLAYBACK_SPEED, default = 1.0f)

    var speed: Float
        get() = speedFlow.value
        set(value) {
            // An equal value returns early, so no cache write happens; the state flow would not
            // emit it anyway.
            if (speed == value) return
            speedFlowMutable.value = value
            cache.setFloat(KEY_AUDIO_PLAYBACK_SPEED, value)
        }

    companion object {
        private const val KEY_AUDIO_PLAYBACK_SPEED = "amalia_audio_playback_speed"
    }
}
