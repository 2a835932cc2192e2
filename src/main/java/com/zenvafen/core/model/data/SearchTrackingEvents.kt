/*
 * Keep-annotated pairing of a search event name with its value.
 */
package com.zenvafen.core.model.data

import androidx.annotation.Keep

@Keep
data class SearchTrackingEvents(
    val event: String,
    val value: SearchValue
)
