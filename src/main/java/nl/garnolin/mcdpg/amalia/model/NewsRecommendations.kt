/*
 * Serializable pairing of a recommendation identifier with its recommended news productions.
 */
package nl.garnolin.mcdpg.amalia.model

import kotlinx.serialization.Serializable

@Serializable
data class NewsRecommendations(
    val recommendationId: String,
    val productions: List<NewsProductionInfo>,
)
