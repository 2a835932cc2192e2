package com.dallania.module.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** What a menu entry reports when tapped: the kind of entry and its text. */
@JsonClass(generateAdapter = true)
data class TrackingInfo(
    @Json(name = "type") val type: String? = null,
    @Json(name = "text") val text: String? = null,
)
