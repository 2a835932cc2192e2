package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * An ad to play before content, given by its VAST tag url.
 */
@Keep
@Serializable
sealed class Ad : java.io.Serializable {

    /**
     * The tag url of this ad; empty when the source returned none.
     */
    fun url(): String = when (this) {
        is Target -> url
        is Url -> url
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
