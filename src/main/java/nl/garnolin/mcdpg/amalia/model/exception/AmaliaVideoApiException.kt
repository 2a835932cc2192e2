/*
 * Reports a failed video API call as fatal error -1001 and adds its HTTP status to the emitted
 * map.
 */
package nl.garnolin.mcdpg.amalia.model.exception

/**
 * The video API answered with an error; [responseCode] is the HTTP status when there was one.
 * Sits next to the network code -1000; audio uses -11001.
 */
internal class AmaliaVideoApiException(val responseCode: Int? = null) : AmaliaException("AmaliaVideoApiException",
    -1001,
    true) {

    override fun toMap(): HashMap<String, Any?> {
        val map = super.toMap()

        // Put in even when null, so listeners always find the key.
        map["responseCode"] = responseCode

        return map
    }
}
