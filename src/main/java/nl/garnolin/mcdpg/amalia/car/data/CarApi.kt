/*
 * Thin client for the car endpoints. Each call issues a GET on a path under BASE_PATH through the
 * injected HTTP client and returns that client's AmaliaResult unchanged to the repositories.
 */
package nl.garnolin.mcdpg.amalia.car.data

import nl.garnolin.mcdpg.amalia.car.data.model.CarHome
import nl.garnolin.mcdpg.amalia.car.data.model.CarPodcast
import nl.garnolin.mcdpg.amalia.car.data.model.CarRadio
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The MyChannels content (mcWorld) of the Android Auto browse tree: home, a podcast's episodes,
 * recent episodes and the radio stations.
 */
class CarApi(private val mcWorldHttpClient: AmaliaHttpClient) {
    suspend fun getHome(): AmaliaResult<CarHome> = mcWorldHttpClient.get("$BASE_PATH/home")

    /**
     * The id is inserted into the path as given; for example, id 42 gives /v2/car/podcasts/42.
     */
    suspend fun getPodcastEpisodes(id: String): AmaliaResult<CarPodcast> = mcWorldHttpClient.get("$BASE_PATH/podcasts/$id")

    suspend fun getRecentEpisodes(): AmaliaResult<CarPodcast> = mcWorldHttpClient.get("$BASE_PATH/episodes/recent")

    suspend fun getRadio(): AmaliaResult<CarRadio> = mcWorldHttpClient.get("$BASE_PATH/radio")

    private companion object {
        const val BASE_PATH = "/v2/car"
    }
}
