/*
 * Clickout describes a link shown during playback at a millisecond offset, and it can be read out
 * as a map or as a single colon-joined key.
 */
package nl.garnolin.mcdpg.amalia.model

import kotlinx.serialization.Serializable

@Serializable
data class Clickout(
    var title: String = "",
    var url : String = "",
    var timeOffsetMs: Long = 0L
)  : java.io.Serializable, Emittable {
    /**
     * With title "A", url "u" and offset 0, this returns "A:u:0".
     */
    fun toHash(): String {
        return "$title:$url:$timeOffsetMs"
    }
    override fun toMap(): HashMap<String, kotlin.Any?> {
        return hashMapOf(
            "title" to title,
            "url" to url,
            "timeOffsetMs" to timeOffsetMs
        )
    }
}
