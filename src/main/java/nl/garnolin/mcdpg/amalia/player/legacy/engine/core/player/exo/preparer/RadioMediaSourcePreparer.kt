/*
 * Turns a radio media source into a media item and hands it to the player. Any AmaliaException
 * raised along the way is passed to the player's state machine instead of being thrown to the
 * caller.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo.preparer

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoInvalidUrlSourceException
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.mediaitem.AmaliaMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.RadioMediaSource

internal class RadioMediaSourcePreparer(
    private val playerManager: PlayerManagerLegacy,
    private val mediaItemFactory: AmaliaMediaItemMapper
) {

    private fun handleException(exception: Exception) = playerManager.stateMachine.onException(exception)

    fun prepare(mediaSource: RadioMediaSource) {
        try {
            // A null media item is raised as an invalid URL source exception, so it reaches the
            // same catch block and state machine as other failures.
            val mediaItem = mediaItemFactory.createMediaItem(mediaSource) ?: throw AmaliaVideoInvalidUrlSourceException()
            // When no player exists, the item is dropped with no error.
            playerManager.player?.apply {
                // The second argument is true only when persistentPosition is exactly true; null
                // counts as false.
                setMediaItem(
                    mediaItem,
                    mediaSource.playbackOptions.persistentPosition == true,
                    mediaSource.isLive()
                )
            }
        } catch (exception: AmaliaException) {
            // Only AmaliaException subtypes are caught; any other exception propagates to the
            // caller of prepare.
            handleException(exception)
        }
    }
}
