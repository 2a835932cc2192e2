/*
 * Holds the tracking context for one play of a video and passes it along as a Parcelable. Unless a
 * session id is supplied, each new instance generates its own.
 */
package nl.garnolin.mcdpg.amalia.video.player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider

@Parcelize
data class AmaliaVideoTrackingParameters(
    val startingMethod: AmaliaVideoStartingMethod,
    val playerPlaybackMode: AmaliaVideoPlayerPlaybackMode,
    val playerSessionId: String = AmaliaPlayerModernSessionIdProvider.new(),
    val adProperties: MCDPGAdTrackingProperties? = null,
    val subsequentPlay: Int = 1
) : Parcelable {
    /**
     * Starts the next play by keeping the playback mode and ad properties, taking a new starting
     * method and session id, and raising the counter, so a first play at 1 becomes 2.
     */
    fun copyNextPlay(startingMethod: AmaliaVideoStartingMethod): AmaliaVideoTrackingParameters {
        return copy(
            startingMethod = startingMethod,
            playerSessionId = AmaliaPlayerModernSessionIdProvider.new(),
            subsequentPlay = this.subsequentPlay + 1
        )
    }
}
