package com.dallania.module.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A super menu block's icon, as an image URL. */
@JsonClass(generateAdapter = true)
data class IconSuperMenu(
    @Json(name = "url") val url: String? = null,
)
