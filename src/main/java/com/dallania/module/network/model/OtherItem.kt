/*
 * Holds a menu entry of type OTHER whose title and subtitle stay nullable and are exposed
 * unchanged.
 */
package com.dallania.module.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import menu.SuperMenuType

@JsonClass(generateAdapter = true)
open class OtherItem(
    @Json(name = "subtitle")
    private val _subtitle: String?,
    @Json(name = "title")
    private val _title: String?
) : SuperMenuBasic(SuperMenuType.OTHER) {
    val subtitle: String? get() = _subtitle
    val title: String? get() = _title
}
