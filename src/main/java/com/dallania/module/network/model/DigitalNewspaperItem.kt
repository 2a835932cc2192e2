/*
 * Moshi model for a digital newspaper entry, typed DIGITAL_NEWSPAPER, whose title and subtitle are
 * both non-null.
 */
package com.dallania.module.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import menu.SuperMenuType

@JsonClass(generateAdapter = true)
open class DigitalNewspaperItem(
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "title") val title: String
) : SuperMenuBasic(SuperMenuType.DIGITAL_NEWSPAPER) {

    /**
     * OneLinerItem receives title first and then subtitle, which is the reverse of this class's
     * constructor order.
     */
    fun toOneLinerItem(): OneLinerItem {
        return OneLinerItem(title, subtitle)
    }
}
