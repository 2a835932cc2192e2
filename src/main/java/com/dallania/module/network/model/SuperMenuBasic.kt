/*
 * Base menu entry with a required type and a nullable new flag from JSON; isNewFlag reads a
 * missing flag as false.
 */
package com.dallania.module.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import menu.SuperMenuType

@JsonClass(generateAdapter = true)
open class SuperMenuBasic(@Json(name = "type") val type: SuperMenuType,
  @Json(name = "new") val _new: Boolean? = false) {

  val isNewFlag: Boolean
    get() = _new ?: false
}
