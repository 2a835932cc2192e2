package nl.garnolin.mcdpg.amalia.video.modern.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Amalia Ad tag URL request DTO
 *
 * @property url URL
 * @property origin Origin
 * @property tcfString TCF consent string
 * @property target Target platform
 */
@Serializable
data class AmaliaGameAdTagRequest(
    val url: String,
    val origin: String,
    val tcfString: String?,
    val target: String = "android",
    val playerPlaybackMode: String = "fun",
    val game: Map<String, String> = emptyMap(),
)
