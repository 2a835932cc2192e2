/*
 * Narrows the generic player contract to video: the playable, the current state and the stream of
 * states take video model types, and play() is added as a start command.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.player

import kotlinx.coroutines.flow.Flow

import nl.garnolin.mcdpg.amalia.player.modern.core.player.AmaliaPlayer
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerState

interface AmaliaVideoPlayer: AmaliaPlayer<AmaliaVideoPlayable, AmaliaVideoPlayerPlaybackState, AmaliaVideoPlayerState>{
    override val playable: AmaliaVideoPlayable
    override val state: AmaliaVideoPlayerState
    fun play()
    override val stateFlow: Flow<AmaliaVideoPlayerState>
}
