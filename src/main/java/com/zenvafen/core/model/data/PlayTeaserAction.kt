package com.zenvafen.core.model.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * JSON model for a teaser action button, giving its colours, text and link; every field is
 * optional and defaults to null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PlayTeaserAction(
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val text: String? = null,
    val url: String? = null,
)
