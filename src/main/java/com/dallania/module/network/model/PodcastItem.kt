/*
 * Holds a podcast block of type PODCAST with a nullable title, subtitle and item list. Title and
 * subtitle can be read either with null turned into "" or as raw values. The item list has no
 * default and must be passed.
 */
package com.dallania.module.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import menu.SuperMenuType

@JsonClass(generateAdapter = true)
open class PodcastItem(
    @Json(name = "subtitle")
    private val _subtitle: String?,
    @Json(name = "title")
    private val _title: String?,
    private val items: List<RowItem>?
) : SuperMenuBasic(SuperMenuType.PODCAST) {
    val itemsValue: List<RowItem>? get() = items
    val subtitle: String get() = _subtitle.orEmpty()
    val title: String get() = _title.orEmpty()
    val rawSubtitle: String? get() = _subtitle
    val rawTitle: String? get() = _title
}
