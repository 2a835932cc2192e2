package nl.garnolin.mcdpg.amalia.video.overlay.data.mapper

import nl.garnolin.mcdpg.amalia.model.NewsProductionInfo
import nl.garnolin.mcdpg.amalia.model.NewsRecommendations
import nl.garnolin.mcdpg.amalia.video.overlay.data.model.AmaliaRecommendation

/**
 * Turns recommendation responses into overlay items, keeping only productions whose auth level is
 * exactly "free", in their original order.
 */
internal class VideoOverlayMapper {

    /**
     * Filter the news productions based on the auth level free
     */
    private fun getFreeProductions(freeProductions: NewsRecommendations) =
        freeProductions.productions.filter { it.production.authLevel == "free" }

    /**
     * Map the newsProductions and the recommendationId to the AmaliaRecommendation data model
     */
    private fun mapToRecommendation(recommendationId: String, newsProductions: NewsProductionInfo) = AmaliaRecommendation(
        recommendationId = recommendationId,
        productionId = newsProductions.production.id,
        title = newsProductions.production.title,
        image = newsProductions.production.image,
        duration = newsProductions.production.durationMs,
        shareInfo = newsProductions.shareInfo
    )

    /**
     * Map the NewsRecommendation data from Amalia to own data model
     */
    fun mapToRecommendations(
        recommendations: NewsRecommendations
    ): List<AmaliaRecommendation> {
        // An empty result or no free productions gives an empty list; every item shares the
        // response's single recommendationId.
        val freeProductions = getFreeProductions(recommendations)
        // The list is presized to the filtered count, so it never has to grow while mapping.
        return freeProductions.mapTo(ArrayList(freeProductions.count())) { production ->
            mapToRecommendation(recommendations.recommendationId, production)
        }
    }
}
