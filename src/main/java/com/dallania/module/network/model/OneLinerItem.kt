/*
 * Holds a one-line promoted entry: nullable title and subtitle with empty-string and raw getters,
 * plus optional icons and a uri exposed as deeplink. icons and uri default to null, so callers may
 * pass only the two texts.
 */
package com.dallania.module.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import menu.SuperMenuType

@JsonClass(generateAdapter = true)
data class OneLinerItem(
    @Json(name = "title")
    private val _title: String?,
    @Json(name = "subtitle")
    private val _subtitle: String?,
    private val icons: Icons? = null,
    private val uri: String? = null
) : SuperMenuBasic(SuperMenuType.PROMOTED) {
    val iconsValue: Icons? get() = icons
    val subtitle: String get() = _subtitle.orEmpty()
    val title: String get() = _title.orEmpty()
    val deeplink: String? get() = uri
    val rawSubtitle: String? get() = _subtitle
    val rawTitle: String? get() = _title
}
