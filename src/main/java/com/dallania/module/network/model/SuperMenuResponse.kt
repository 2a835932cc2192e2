/*
 * Top-level menu response holding the entries read from the JSON components key.
 */
package com.dallania.module.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuperMenuResponse(@Json(name = "components") val components: List<SuperMenuBasic>)
