package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType

/**
 * A repository that can be used for sharing an audio playbackspeed between multiple audioPlayers.
 * The playbackType determines whether the speed is used and persisted: podcasts and articles share the persisted speed,
 * radio always gets the default speed, and for radio or video a new speed is ignored.
 */
public class AudioPlaybackSpeedRepository constructor(private val cache: AmaliaCache) {

    /**
     * Reads the persisted speed once, at construction, falling back to 1f. Later cache changes
     * made outside this repository are not seen.
     */
    private val speedFlowMutable = MutableStateFlow(loadSpeed())

    public val speedFlow: StateFlow<AmaliaPlayerSpeed> = speedFlowMutable.asStateFlow()

    private fun loadSpeed(): AmaliaPlayerSpeed {
        return AmaliaPlayerSpeed(cache.getFloat(KEY_AUDIO_PLAYBACK_SPEED, DEFAULT_AUDIO_PLAYBACK_SPEED))
    }

    public fun getSpeed(playbackType: PlaybackType.Audio): AmaliaPlayerSpeed {
        return when (playbackType) {
            PlaybackType.Audio.Article,
            PlaybackType.Audio.Podcast,
            -> speedFlow.value

            // Radio always plays at 1f and ignores the shared speed.
            PlaybackType.Audio.Radio -> DEFAULT_AMALIA_PLAYER_SPEED
        }
    }

    public fun setSpeed(
        newSpeed: AmaliaPlayerSpeed,
        playbackType: PlaybackType,
    ) {
        when (playbackType) {
            PlaybackType.Audio.Podcast, PlaybackType.Audio.Article -> {
                // Skipping an unchanged speed avoids a redundant cache write. The StateFlow would
                // not re-emit an equal value anyway.
                if (speedFlowMutable.value == newSpeed) {
                    return
                }
                speedFlowMutable.value = newSpeed
                cache.setFloat(KEY_AUDIO_PLAYBACK_SPEED, newSpeed.value)
            }

            // Radio and video speeds are neither stored nor shared, so changing them leaves
            // podcasts and articles unaffected.
            PlaybackType.Audio.Radio, PlaybackType.Video -> {
                // Intentionally left blank
            }
        }
    }

    private companion object {
        private const val KEY_AUDIO_PLAYBACK_SPEED = "amalia_audio_playback_speed"
        private val DEFAULT_AMALIA_PLAYER_SPEED: AmaliaPlayerSpeed = AmaliaPlayerSpeed(1f)
        private const val DEFAULT_AUDIO_PLAYBACK_SPEED = 1f
    }
}
