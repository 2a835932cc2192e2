/*
 * Moshi model for a FUN menu entry whose title and subtitle may both be null.
 */
package com.dallania.module.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import menu.SuperMenuType

@JsonClass(generateAdapter = true)
open class FunItem(
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "title") val title: String?
) : SuperMenuBasic(SuperMenuType.FUN) {

    /**
     * title is passed before subtitle, and either one may be null.
     */
    fun toOneLinerItem(): OneLinerItem {
        return OneLinerItem(title, subtitle)
    }
}
