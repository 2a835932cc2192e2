/*
 * Snapshot of one video player: the media it holds, its volume and speed settings, and its
 * playback state.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.model

import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerState

data class AmaliaVideoPlayerState(
    override val mediaId: String,
    val playerConfigState: AmaliaVideoPlayerConfigState,
    override val playbackState: AmaliaVideoPlayerPlaybackState
) : AmaliaPlayerState<AmaliaVideoPlayerPlaybackState>
