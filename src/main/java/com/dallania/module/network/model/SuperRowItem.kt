/*
 * Holds an optional title and a list of RowItem entries, registered as the SUPER_ROW kind of
 * SuperMenuBasic.
 */
package com.dallania.module.network.model

import com.squareup.moshi.JsonClass
import menu.SuperMenuType

@JsonClass(generateAdapter = true)
data class SuperRowItem(
    val title: String? = null,
    val items: List<RowItem>? = emptyList(),
) : SuperMenuBasic(SuperMenuType.SUPER_ROW)
