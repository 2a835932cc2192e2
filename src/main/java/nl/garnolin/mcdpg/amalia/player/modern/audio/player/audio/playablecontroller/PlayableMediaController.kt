/*
 * Wraps a shared MediaController for one playable and lets commands reach it only while the
 * holder's current owner has this playable's playableId. Pause, stop, seek, volume and speed go
 * through runIfOwnsSharedPlayer and report whether they ran. The play method also acts without
 * ownership, loading this playable's media item. The class reads the holder but never writes it.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.playablecontroller

import androidx.media3.session.MediaController

import nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AudioSharedPlayerOwnerHolder
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class PlayableMediaController(
    private val playable: AmaliaAudioPlayable,
    private val mediaController: MediaController,
    private val sharedPlayerOwner: AudioSharedPlayerOwnerHolder,
    playableMediaItemMapper: AmaliaAudioPlayableMediaItemMapper,
) {

    /**
     * Mapped once at construction, so every non-owner play() loads this same MediaItem.
     */
    private val mediaItem = playableMediaItemMapper.toMediaItem(playable)

    enum class ActionOutcome { SuccessfullyPerformed, Rejected }

    /**
     * With this false, rejections are silent unless a caller passes logRejectedRequests = true.
     */
    private var logRejectedRequestsDefault = false

    /**
     * If the owner id is "a" and this playableId is "b", the block is skipped and Rejected is
     * returned.
     */
    private fun runIfOwnsSharedPlayer(
        action: String,
        logRejectedRequests: Boolean = logRejectedRequestsDefault,
        block: () -> Unit,
    ): ActionOutcome {
        return if (!ownsSharedPlayer()) {
            if (logRejectedRequests) {
                log(
                    """
                        Rejected action: $action.
                        Controller is currently owned by: $ownerId, not: ${playable.playableId}
                    """.trimIndent(),
                )
            }

            ActionOutcome.Rejected
        } else {
            block()
            ActionOutcome.SuccessfullyPerformed
        }
    }

    /**
     * Ownership compares ids, not instances, so two controllers whose playables share an id both
     * count as owners.
     */
    fun ownsSharedPlayer(): Boolean = ownerId == playable.playableId

    /**
     * An owner just resumes the loaded item, while a non-owner replaces it with this playable's
     * item.
     */
    fun play(state: AmaliaAudioPlayerState) {
        if (ownsSharedPlayer()) {
            mediaController.play()
        } else {
            stop()
            // The volume is set first so playback begins at the state's volume, and the item is
            // set and prepared before play() is called.
            mediaController.apply {
                volume = state.playerConfigState.volume.value
                setMediaItem(mediaItem)
                prepare()
                play()
            }
        }
    }

    fun pause(): ActionOutcome = runIfOwnsSharedPlayer("pause") {
        mediaController.pause()
    }

    fun stop(): ActionOutcome = runIfOwnsSharedPlayer("stop") {
        mediaController.stop()
    }

    fun seekTo(positionMs: Long): ActionOutcome = runIfOwnsSharedPlayer("seekTo") {
        mediaController.seekTo(positionMs)
    }

    fun setVolume(volume: Float): ActionOutcome = runIfOwnsSharedPlayer("setVolume") {
        mediaController.volume = volume
    }

    fun setPlaybackSpeed(playbackSpeed: Float): ActionOutcome = runIfOwnsSharedPlayer("setPlaybackSpeed") {
        mediaController.setPlaybackSpeed(playbackSpeed)
    }

    private val ownerId: String? get() = sharedPlayerOwner.currentOwnerId
}
