package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AmaliaMediaControllerProvider

/**
 * A factory that can be used for creating an [AmaliaAudioPlayer] for a playable. The audio player performs its actions
 * through a [androidx.media3.session.MediaController].
 * How media controllers are created, is determined by the [AmaliaMediaControllerProvider]
 */
public class AudioPlayerFactory internal constructor(
    private val mediaControllerProvider: AmaliaMediaControllerProvider,
    private val connectedAudioPlayerFactory: ConnectedAudioPlayerFactory,
    private val mainDispatcher: CoroutineDispatcher,
) {
    /**
     * Each call builds a new player that starts connecting to its media controller right away. The
     * caller owns the result and must call dispose to cancel its scope and release the connection.
     */
    public fun create(playable: AmaliaAudioPlayable): AmaliaAudioPlayer {
        return AmaliaAudioPlayerImpl(
            playable = playable,
            mediaControllerProvider = mediaControllerProvider,
            connectedAudioPlayerFactory = connectedAudioPlayerFactory,
            mainDispatcher = mainDispatcher,
        )
    }
}
