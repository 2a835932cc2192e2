package com.dallania.module.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One entry of the profile menu: its label, where it leads ("destination", or a page at "url") and whether it needs an account. */
@JsonClass(generateAdapter = true)
data class ProfileMenuItem(
    @Json(name = "title") val title: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "destination") val destination: String? = null,
    @Json(name = "loginRequired") val isLoginRequired: Boolean = false,
    @Json(name = "tracking") val trackingInfo: TrackingInfo = TrackingInfo(),
)
