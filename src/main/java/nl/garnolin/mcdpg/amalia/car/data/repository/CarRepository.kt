/*
 * Exposes the car API's home content and podcast episode lists, passing every call straight to
 * CarApi. Both episode methods unwrap a successful response into its episodes list, so callers
 * receive the list rather than the response object. A failure from the API is handed back
 * unchanged.
 */
package nl.garnolin.mcdpg.amalia.car.data.repository

import nl.garnolin.mcdpg.amalia.car.data.CarApi
import nl.garnolin.mcdpg.amalia.car.data.model.CarHome
import nl.garnolin.mcdpg.amalia.car.data.model.CarPodcast
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class CarRepository(private val carApi: CarApi) {

    suspend fun getCarHome(): AmaliaResult<CarHome> {
        return carApi.getHome()
    }

    suspend fun getPodcastEpisodes(id: String): AmaliaResult<List<MyChannelsPodcastEpisode>> {
        // On failure, the result object from CarApi is returned itself, not rebuilt, so its error
        // passes through to the caller.
        return when (val result = carApi.getPodcastEpisodes(id)) {
            is AmaliaResult.Success -> {
                val episodes = result.value.episodes
                AmaliaResult.Success(episodes)
            }

            is AmaliaResult.Failure -> result
        }
    }

    suspend fun getRecentPodcastEpisodes(): AmaliaResult<List<MyChannelsPodcastEpisode>> {
        return when (val result = carApi.getRecentEpisodes()) {
            is AmaliaResult.Success -> {
                val episodes = result.value.episodes
                AmaliaResult.Success(episodes)
            }

            is AmaliaResult.Failure -> result
        }
    }
}
