/*
 * Holds the nullable display fields of a play teaser banner, with the JSON key "action" mapped to
 * playTeaserAction.
 */
package com.dallania.module.network.model

import com.zenvafen.core.model.data.PlayTeaserAction
import com.zenvafen.core.model.data.PlayTeaserItems
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import teaser.TeaserType

/**
 * items and episodes default to an empty list and the rest to null, but an explicit JSON null
 * still gives null.
 */
@JsonClass(generateAdapter = true)
data class PlayTeaserData(
    val iconKey: String? = null,
    val backgroundImage: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    @Json(name = "action") val playTeaserAction: PlayTeaserAction? = null,
    val items: List<PlayTeaserItems>? = emptyList(),
    val episodes: List<PlayTeaserItems>? = emptyList(),
) : TeaserBlock(TeaserType.BANNER)
