package nl.garnolin.mcdpg.amalia.video.modern.data.api.dto

import kotlinx.serialization.Serializable

/**
 * Response from Amalia API
 *
 * @property url Ad tag URL
 */
@Serializable
data class AdTagUrlResponse(
    val url: String,
)
