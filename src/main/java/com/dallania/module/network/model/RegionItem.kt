/*
 * Holds a region entry's nullable subtitle and title from JSON and fixes its menu type to REGION
 * through the base constructor; the getters map null to an empty string.
 */
package com.dallania.module.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import menu.SuperMenuType

@JsonClass(generateAdapter = true)
open class RegionItem(
  @Json(name = "subtitle") val _subtitle: String?,
  @Json(name = "title") val _title: String?,
) : SuperMenuBasic(type = SuperMenuType.REGION) {

  val subtitleOrEmpty: String
    get() = _subtitle ?: ""

  val titleOrEmpty: String
    get() = _title ?: ""
}
