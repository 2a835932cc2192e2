/*
 * Holds one row's title, uri, image and new flag as read from JSON, plus icon data and a mutable
 * highlight flag; the getters give non-null views, mapping null strings to empty and a null new
 * flag to false.
 */
package com.dallania.module.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RowItem(
  @Json(name = "title") val _title: String?,
  @Json(name = "uri") val _uri: String?,
  @Json(name = "image") val _image: String? = null,
  @Json(name = "new") val _new: Boolean? = false,
  val icons: Icons? = null,
  val iconSuperMenu: IconSuperMenu? = null,
  var highLighted: Boolean? = false
) {

  val imageOrEmpty: String
    get() = _image ?: ""

  val titleOrEmpty: String
    get() = _title ?: ""

  val uriOrEmpty: String
    get() = _uri ?: ""

  val isNewFlag: Boolean
    get() = _new ?: false
}
