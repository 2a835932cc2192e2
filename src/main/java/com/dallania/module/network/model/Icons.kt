package com.dallania.module.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A menu row's icon, as an image URL for the light and for the dark theme. */
@JsonClass(generateAdapter = true)
data class Icons(
    @Json(name = "light") val light: String? = null,
    @Json(name = "dark") val dark: String? = null,
)
