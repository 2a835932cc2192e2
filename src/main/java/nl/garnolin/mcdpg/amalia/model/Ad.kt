/*
 * Ad tag sources as a serializable sealed type. url() returns the tag url of either subclass, with
 * Target defaulting to an empty url, and toMap reports the subclass simple name, Target or Url,
 * under type along with that url.
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * An ad to play before content, given by its VAST tag url.
 */
@Keep
@Serializable
sealed class Ad : java.io.Serializable, Emittable {

    /**
     * The tag url of this ad; empty when the source returned none.
     */
    fun url(): String = when (this) {
        is Target -> url
        is Url -> url
    }

    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "type" to this::class.java.simpleName,
            "url" to url(),
        )
    }

    /**
     * An ad tag returned by the targeting backend for a production.
     */
    @Keep
    @Serializable
    data class Target(val url: String = "") : Ad()

    /**
     * An ad tag url that was given directly, without a targeting call.
     */
    @Keep
    @Serializable
    data class Url(val url: String) : Ad()
}
