/*
 * Contract for keeping one video player per playable id, where callers look up, create, pause and
 * dispose players through the same object.
 */
package nl.garnolin.mcdpg.amalia.video.player.coordinator

import nl.garnolin.mcdpg.amalia.video.player.AmaliaVideoPlayer
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable

interface AmaliaVideoPlayerCoordinator {

    fun disposeAll()
    fun disposePlayer(playable: AmaliaVideoPlayable)
    fun disposePlayer(playableId: String)
    fun getAll(): List<AmaliaVideoPlayer>
    fun getPlayer(playable: AmaliaVideoPlayable): AmaliaVideoPlayer
    fun hasPlayer(playable: AmaliaVideoPlayable): Boolean
    fun pauseAll()
}
