/*
 * Holds capture start and end times as strings under capitalized JSON keys; the start time may be
 * absent from the input and take its default, while the end time is required.
 */
package nl.garnolin.mcdpg.amalia.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecordingMetadata(
    @SerialName("CaptureStartUtc")
    @field:SerializedName("CaptureStartUtc")
    val captureStartUtc: String = "",
    @SerialName("CaptureEndUtc")
    @field:SerializedName("CaptureEndUtc")
    val captureEndUtc: String,
): java.io.Serializable, Emittable {

    override fun toMap(): HashMap<String, Any?> {
        val m = HashMap<String, Any?>()
        return m
    }
}
