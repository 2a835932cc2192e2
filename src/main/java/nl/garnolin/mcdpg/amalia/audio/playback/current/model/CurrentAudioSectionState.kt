/*
 * Models what the current audio screen draws. Main is built by the view model for every player
 * state or seekbar drag, and read by the page, seekbar and action bar.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.current.model

import nl.garnolin.mcdpg.amalia.model.AmaliaAccessibleDuration
import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed

/** What a section of the current audio screen shows. */
sealed interface CurrentAudioSectionState {

    /**
     * The current item: [progress] is the seekbar fraction (0..1), [change] how the item was
     * reached, which picks the thumbnail animation.
     */
    data class Main(
        val title: String?,
        val descriptionHtml: String?,
        val shareInfo: ShareInfo?,
        val typeTag: CurrentAudioTypeTag,
        val isPlaying: Boolean,
        val controls: List<CurrentAudioControl>,
        val currentSpeed: AmaliaPlayerSpeed,
        val progress: Float,
        val progressTime: AmaliaAccessibleDuration?,
        val totalDuration: AmaliaAccessibleDuration?,
        val change: Change,
    ) : CurrentAudioSectionState {
        /**
         * The view model always sets Other, so only the thumbnail animation for Other is reached
         * from it.
         */
        enum class Change { ForwardsInQueue, BackwardsInQueue, Other }
    }
}
