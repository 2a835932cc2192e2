/*
 * Tracking data that is parcelled along with each audio playable. Each starting method has a fixed
 * lowercase string id.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AmaliaAudioTrackingParameters(
    val sessionId: String,
    val startingMethod: StartingMethod,
    val playerPlaybackMode: MCDPGAudioPlayerPlaybackMode
) : Parcelable {
    enum class StartingMethod(val id: String) {
        ClickToPlay("clicktoplay"),
        AutoPlayNext("autoplaynext"),
    }
}
