/*
 * Holds a countdown timer widget's title and two millisecond values, tagged CountdownTimer; all
 * three fields are required when decoding.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network.response

import kotlinx.serialization.Serializable

@Serializable
@Suppress("unused")
data class VideoCountdownResponse(
    val title: String,
    val offsetMs: Long,
    val timestampMs: Long,
) : VideoWidgetComponent() {

    override val componentName = VideoComponent.ComponentName.CountdownTimer
}
