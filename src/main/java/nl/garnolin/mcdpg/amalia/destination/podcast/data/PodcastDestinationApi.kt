/*
 * Fetches podcast content as JSON through a shared Ktor client and returns it wrapped in
 * AmaliaResult instead of throwing. Each method joins the client's baseUrl with a path built in
 * the companion object, sends a GET, and decodes the body into a Component or a list of
 * TileComponent. IO failures become NetworkError and JSON conversion failures become
 * SerializationError. Any other exception is passed through unchanged as the failure value. No
 * state is kept between calls beyond the injected client.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data

import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.serialization.ContentConvertException
import java.io.IOException
import nl.garnolin.mcdpg.amalia.destination.common.data.model.Component
import nl.garnolin.mcdpg.amalia.destination.common.data.model.TileComponent
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClientBuilder
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

class PodcastDestinationApi(private val amaliaHttpClient: AmaliaHttpClient) {
    /**
     * Get the home
     */
    suspend fun getHome(): AmaliaResult<Component> {
        val client = amaliaHttpClient
        val endpoint = getPodcastHomeEndpoint()
        // The outer try turns any exception from the inner block, mapped or not, into Failure, so
        // getHome never throws to its caller.
        return try {
            val home: Component = try {
                val ktorClient = client.ktorClient
                // This is plain concatenation: the endpoint "/v4/podcast/featured" already starts
                // with a slash, so a baseUrl ending in one gives a double slash.
                val requestUrl = client.baseUrl + endpoint
                val response = ktorClient.request {
                    url(requestUrl)
                    method = HttpMethod.Get
                    accept(ContentType.Application.Json)
                    // No query parameters are set here, unlike in the episode calls.
                    AmaliaHttpClientBuilder(this)
                }
                // body() infers Component from the declared type of home, so the JSON is decoded
                // straight into that model.
                response.body()
            } catch (e: Exception) {
                // Stack traces are printed only when the install settings enable debug, but the
                // exception is mapped either way.
                if (client.installSettings.debug) {
                    e.printStackTrace()
                }
                // Network and parsing failures are reported as Amalia network errors
                throw when (e) {
                    is IOException -> AmaliaNetworkException.NetworkError
                    is ContentConvertException -> AmaliaNetworkException.SerializationError
                    else -> e
                }
            }
            AmaliaResult.Success(home)
        } catch (e: Exception) {
            AmaliaResult.Failure(e)
        }
    }

    /**
     * Get more podcast episodes beyond the ones already present in the initial podcast object.
     *
     * @param id The ID of the podcast
     * @param itemsOffset The number of items already known
     * @param pageSize The number of items to request, starting at [itemsOffset]
     */
    suspend fun getMoreEpisodes(
        id: String,
        itemsOffset: Int,
        pageSize: Int,
    ): AmaliaResult<List<TileComponent>> {
        val client = amaliaHttpClient
        // For id "42" this gives "/v4/podcast/podcasts/42/next"; offset and page size travel as
        // query parameters, not in the path.
        val endpoint = getMoreEpisodesEndpoint(id)
        return try {
            val episodes: List<TileComponent> = try {
                val ktorClient = client.ktorClient
                val requestUrl = client.baseUrl + endpoint
                val response = ktorClient.request {
                    url(requestUrl)
                    method = HttpMethod.Get
                    accept(ContentType.Application.Json)
                    // With itemsOffset 10 and pageSize 20, the parameters are pageSize=20 and
                    // offset=10, which asks for items 10 to 29 by the KDoc's description.
                    AmaliaHttpClientBuilder(this).urlParameters {
                        QUERY_PARAM_PAGE_SIZE with pageSize
                        QUERY_PARAM_OFFSET with itemsOffset
                    }
                }
                // This decodes a JSON array into a list of TileComponent, unlike the other calls,
                // which each return one Component.
                response.body()
            } catch (e: Exception) {
                if (client.installSettings.debug) {
                    e.printStackTrace()
                }
                // Network and parsing failures are reported as Amalia network errors
                throw when (e) {
                    is IOException -> AmaliaNetworkException.NetworkError
                    is ContentConvertException -> AmaliaNetworkException.SerializationError
                    else -> e
                }
            }
            AmaliaResult.Success(episodes)
        } catch (e: Exception) {
            AmaliaResult.Failure(e)
        }
    }

    /**
     * Get podcast episodes
     *
     * @param id The ID of the podcast
     * @param pageSize The number of items to request, starting at 0
     *
     */

    suspend fun getPodcastEpisodes(
        id: String,
        pageSize: Int,
    ): AmaliaResult<Component> {
        val client = amaliaHttpClient
        // This is the same path as getMoreEpisodes without "/next". Only pageSize is sent and no
        // offset, so the start is 0 as the KDoc states.
        val endpoint = getPodcastEpisodesEndpoint(id)
        return try {
            val podcast: Component = try {
                val ktorClient = client.ktorClient
                val requestUrl = client.baseUrl + endpoint
                val response = ktorClient.request {
                    url(requestUrl)
                    method = HttpMethod.Get
                    accept(ContentType.Application.Json)
                    AmaliaHttpClientBuilder(this).urlParameters {
                        QUERY_PARAM_PAGE_SIZE with pageSize
                    }
                }
                response.body()
            } catch (e: Exception) {
                if (client.installSettings.debug) {
                    e.printStackTrace()
                }
                // Network and parsing failures are reported as Amalia network errors
                throw when (e) {
                    is IOException -> AmaliaNetworkException.NetworkError
                    is ContentConvertException -> AmaliaNetworkException.SerializationError
                    else -> e
                }
            }
            AmaliaResult.Success(podcast)
        } catch (e: Exception) {
            AmaliaResult.Failure(e)
        }
    }

    /**
     * Get the page of a podcast episode (its hero and meta data)
     *
     * @param id The ID of the episode
     */
    suspend fun getEpisodePage(id: String): AmaliaResult<Component> = try {
        // It does the same GET as the other methods in a single try, with no debug stack trace
        // printing.
        val response = amaliaHttpClient.ktorClient.request {
            url(amaliaHttpClient.baseUrl + getEpisodePageEndpoint(id))
            method = HttpMethod.Get
            accept(ContentType.Application.Json)
            AmaliaHttpClientBuilder(this)
        }
        AmaliaResult.Success(response.body<Component>())
    } catch (e: IOException) {
        AmaliaResult.Failure(AmaliaNetworkException.NetworkError)
    } catch (e: ContentConvertException) {
        AmaliaResult.Failure(AmaliaNetworkException.SerializationError)
    } catch (e: Exception) {
        AmaliaResult.Failure(e)
    }

    /**
     * Every path hangs off BASE_PATH, so changing VERSION moves all four endpoints at once.
     */
    companion object {
        /**
         * These query names are shared by getMoreEpisodes and getPodcastEpisodes.
         */
        private const val QUERY_PARAM_PAGE_SIZE = "pageSize"
        private const val QUERY_PARAM_OFFSET = "offset"

        private const val VERSION = "v4"
        private const val BASE_PATH = "/$VERSION/podcast"

        private fun getPodcastHomeEndpoint(): String {
            return "$BASE_PATH/featured"
        }
        private fun getPodcastEpisodesEndpoint(podcastId: String): String {
            return "$BASE_PATH/podcasts/$podcastId"
        }

        private fun getMoreEpisodesEndpoint(podcastId: String): String {
            return "$BASE_PATH/podcasts/$podcastId/next"
        }

        private fun getEpisodePageEndpoint(episodeId: String): String {
            return "$BASE_PATH/episodes/$episodeId"
        }
    }
}
