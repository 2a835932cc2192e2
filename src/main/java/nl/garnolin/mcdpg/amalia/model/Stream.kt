package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * One playable stream of a production. [type] is "adaptive" or "progressive"; [quality] is "auto"
 * for adaptive streams, or a height such as "720p" for progressive ones.
 */
@Keep
@Serializable
data class Stream(
    val type: String = "",
    val quality: String = "",
    val url: String = "",
) : java.io.Serializable
