/*
 * Adapts the legacy player-manager pool interface onto the modern coordinators and keeps no state
 * of its own. A player request is answered by wrapping a newly created modern delegate in a
 * PlayerManager. Pause and release requests are forwarded to the pauseAll and disposeAll
 * extensions on the audio and video player coordinators.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool

import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.PlayerManagerDelegateModern
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.MCDPGAudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.core.playercoordinator.disposeAll
import nl.garnolin.mcdpg.amalia.player.modern.core.playercoordinator.pauseAll
import nl.garnolin.mcdpg.amalia.player.modern.video.playercoordinator.MCDPGVideoPlayerCoordinator

/**
 * This is a delegate for implementing the legacy player manager pool with the new modern player manager.
 */
internal class PlayerManagerPoolDelegateModern(
    private val delegateFactory: PlayerManagerDelegateModern.Factory
): PlayerManagerPoolDelegate {

    override fun getNewOrExistingPlayer(
        key: String,
        type: PlaybackType,
        preAutoPlayCheck: (suspend (PlayerManager) -> Boolean)?
    ): PlayerManager {
        // Each call builds a fresh delegate from the factory, so two requests with the same key
        // return distinct PlayerManager instances rather than a shared one.
        val delegate = delegateFactory.create()
        val playerManager = PlayerManager(delegate)
        return playerManager
    }

    override fun pauseAllAudio() {
        MCDPGAudioPlayerCoordinator.pauseAll()
    }

    override fun pauseAllMedia() {
        // Media covers both kinds, with audio players paused first and then video players;
        // releaseAllMedia uses the same order with disposeAll.
        MCDPGAudioPlayerCoordinator.pauseAll()
        MCDPGVideoPlayerCoordinator.pauseAll()
    }

    override fun pauseAllVideos() {
        MCDPGVideoPlayerCoordinator.pauseAll()
    }

    override fun releaseAllAudio() {
        MCDPGAudioPlayerCoordinator.disposeAll()
    }

    override fun releaseAllMedia() {
        MCDPGAudioPlayerCoordinator.disposeAll()
        MCDPGVideoPlayerCoordinator.disposeAll()
    }

    override fun releaseAllVideos() {
        MCDPGVideoPlayerCoordinator.disposeAll()
    }
}
