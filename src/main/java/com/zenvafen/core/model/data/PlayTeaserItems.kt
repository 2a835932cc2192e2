package com.zenvafen.core.model.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * JSON model for one teaser item: its image, target link, title and an optional duration; every
 * field defaults to null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PlayTeaserItems(
    val imageUrl: String? = null,
    val targetUrl: String? = null,
    val title: String? = null,
    val duration: Int? = null,
)
