/*
 * Holds a menu entry of type PLAY with a nullable title and subtitle.
 */
package com.dallania.module.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import menu.SuperMenuType

@JsonClass(generateAdapter = true)
open class PlayItem(
    @Json(name = "subtitle")
    private val _subtitle: String?,
    @Json(name = "title")
    private val _title: String?
) : SuperMenuBasic(SuperMenuType.PLAY) {
    val playSubtitle: String? get() = _subtitle
    val playTitle: String? get() = _title
    /**
     * Title goes first to match OneLinerItem's parameter order. icons and uri take their null
     * defaults, and the copy has type PROMOTED.
     */
    fun asOneLinerItem(): OneLinerItem = OneLinerItem(_title, _subtitle)
}
