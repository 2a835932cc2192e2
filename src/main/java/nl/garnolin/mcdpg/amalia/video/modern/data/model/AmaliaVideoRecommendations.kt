/*
 * Serializable result pairing a recommendation id with the video productions recommended under it.
 */
package nl.garnolin.mcdpg.amalia.video.modern.data.model

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoProduction

@Serializable
data class AmaliaVideoRecommendations(
	val recommendationId: String,
	val videos: List<AmaliaVideoProduction>,
)
