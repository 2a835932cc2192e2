/*
 * Search query and result whose toHashMap keys repeat the property names for tracking.
 */
package com.zenvafen.core.model.data

import androidx.annotation.Keep

@Keep
data class SearchValue(
    val query: String,
    val search_result: String,
) {
    fun toHashMap(): HashMap<String, Any> {
        return hashMapOf(
            "query" to query,
            "search_result" to search_result
        )
    }
}
