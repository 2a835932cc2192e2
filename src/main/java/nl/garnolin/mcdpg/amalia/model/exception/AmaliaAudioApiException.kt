/*
 * Reports a failed audio API call as fatal error -11001 and adds its HTTP status to the emitted
 * map.
 */
package nl.garnolin.mcdpg.amalia.model.exception

/**
 * The audio API answered with an error; [responseCode] is the HTTP status when there was one.
 * Pairs with the video API code -1001, offset by -10000.
 */
internal class AmaliaAudioApiException(val responseCode: Int? = null) : AmaliaException("AmaliaAudioApiException",
    -11001,
    true) {

    override fun toMap(): HashMap<String, Any?> {
        val map = super.toMap()

        // Put in even when null, so listeners always find the key.
        map["responseCode"] = responseCode

        return map
    }
}
