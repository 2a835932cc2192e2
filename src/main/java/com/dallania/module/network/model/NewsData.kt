/*
 * Holds the news block of a menu: title, subtitle, button text and icon stay nullable, and both
 * item lists default to empty lists when a constructor call leaves them out. Each text has a
 * getter that turns null into "" for display and a raw getter that keeps the null.
 */
package com.dallania.module.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import menu.SuperMenuType

@JsonClass(generateAdapter = true)
data class NewsData(
    @Json(name = "title")
    private val _title: String?,
    @Json(name = "subtitle")
    private val _subtitle: String?,
    private val highlightedItems: List<RowItem>? = listOf(),
    private val allItems: List<RowItem>? = listOf(),
    @Json(name = "showAllButtonText")
    private val _showAllButtonText: String?,
    private val iconCompositeBlock: IconSuperMenu?
) : SuperMenuBasic(SuperMenuType.NEWS) {
    val all: List<RowItem>? get() = allItems
    val highlighted: List<RowItem>? get() = highlightedItems
    val icon: IconSuperMenu? get() = iconCompositeBlock
    val showAllButton: String get() = _showAllButtonText.orEmpty()
    val subtitle: String get() = _subtitle.orEmpty()
    val title: String get() = _title.orEmpty()
    val rawShowAllButtonText: String? get() = _showAllButtonText
    val rawSubtitle: String? get() = _subtitle
    val rawTitle: String? get() = _title
}
