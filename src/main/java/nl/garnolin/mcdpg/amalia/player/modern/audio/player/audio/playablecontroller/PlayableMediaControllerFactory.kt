/*
 * Builds PlayableMediaController instances that all share one owner holder and one mapper, so
 * every controller from this factory checks ownership against the same holder.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.playablecontroller

import androidx.media3.session.MediaController

import nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AudioSharedPlayerOwnerHolder

internal class PlayableMediaControllerFactory(
    private val sharedPlayerOwner: AudioSharedPlayerOwnerHolder,
    private val playableMediaItemMapper: AmaliaAudioPlayableMediaItemMapper,
) {

    /**
     * Each call returns a new controller, and its constructor runs the mapper once to build the
     * controller's media item.
     */
    fun create(playable: AmaliaAudioPlayable, mediaController: MediaController): PlayableMediaController =
        PlayableMediaController(
            playable = playable,
            mediaController = mediaController,
            playableMediaItemMapper = playableMediaItemMapper,
            sharedPlayerOwner = sharedPlayerOwner,
        )
}
