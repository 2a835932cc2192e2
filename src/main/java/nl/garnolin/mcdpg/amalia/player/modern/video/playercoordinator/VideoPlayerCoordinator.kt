/*
 * Adds to the generic coordinator contract a way to get a player for a video playable; the local
 * implementation returns a new player on every call.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.playercoordinator

import nl.garnolin.mcdpg.amalia.player.modern.core.playercoordinator.PlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.player.modern.video.player.AmaliaVideoPlayer

interface VideoPlayerCoordinator: PlayerCoordinator<AmaliaVideoPlayable, AmaliaVideoPlayer> {
    fun getPlayer(playable: AmaliaVideoPlayable): AmaliaVideoPlayer
}
