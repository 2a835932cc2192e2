package nl.garnolin.mcdpg.amalia.model

import e9.b
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * CaptureStartUtc falls back to empty when absent, but CaptureEndUtc has no default, so input must
 * supply it.
 */
@Serializable
data class RecordingMetadata(
    @SerialName("CaptureStartUtc")
    @field:b("CaptureStartUtc")
    val captureStartUtc: String = "",
    @SerialName("CaptureEndUtc")
    @field:b("CaptureEndUtc")
    val captureEndUtc: String,
): java.io.Serializable, Emittable {

    override fun toMap(): HashMap<String, Any?> {
        val m = HashMap<String, Any?>()
        return m
    }
}
