package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model

import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerState

/**
 * State that contains all information about the audio player
 */
data class AmaliaAudioPlayerState(
    override val mediaId: String,
    val playerConfigState: AmaliaAudioPlayerConfigState,
    override val playbackState: AmaliaAudioPlayerPlaybackState
) : AmaliaPlayerState<AmaliaAudioPlayerPlaybackState>
