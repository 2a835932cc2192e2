/*
 * Fetches video wall pages and tile lists from a widgets backend over Ktor and returns every
 * outcome as an AmaliaResult instead of throwing. Each public method builds a path from the page
 * config's wall type, sends a JSON GET to client.baseUrl plus that path with the mountpoint header
 * and optional query parameters, then decodes the body into a response model. Every method handles
 * errors the same way: it prints the stack trace in debug mode, maps IO and content-conversion
 * errors to AmaliaNetworkException cases, and passes all other exceptions through unchanged as a
 * Failure. The methods share no mutable state, so calls are independent and may be made in any
 * order.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.network

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.serialization.ContentConvertException

import java.io.IOException

import nl.garnolin.mcdpg.amalia.destination.video.data.AmaliaDestinationVideoDataSettings
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoPageResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoTileResponse
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClientBuilder
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The client supplies the Ktor instance, base URL and debug flag on every call. The data settings
 * are read only once, here, for the page size.
 */
public class VideoDestinationApi(private val client: AmaliaHttpClient, dataSettings: AmaliaDestinationVideoDataSettings) {

    /**
     * Read at construction. getNextPage declares a parameter with the same name, which shadows
     * this field inside that method.
     */
    private val pageSize = dataSettings.pageSize

    public suspend fun getHome(pageConfig: AmaliaVideoPageConfig): AmaliaResult<VideoPageResponse> {
        // With a wall type whose path is "p", this resolves to "/widgets/v1/p/featured". No page
        // size is sent for this call.
        val endpoint = "${pageConfig.getEndpoint()}/featured"

        return try {
            // The URL is built by plain string concatenation. Every endpoint starts with "/", so a
            // baseUrl ending in "/" would produce a double slash.
            val response = client.ktorClient.request(client.baseUrl + endpoint) {
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
                // The builder receives this request builder, so entries added in its headers and
                // urlParameters blocks land on this request. apply discards the wrapper
                // afterwards.
                AmaliaHttpClientBuilder(this).apply {
                    headers {
                        // Every request in this class carries the mountpoint path of the page
                        // config under this header.
                        with(HEADER_MOUNTPOINT, pageConfig.mountpoint.path)
                    }
                }
            }

            // The declared type drives decoding. A body that does not fit VideoPageResponse can
            // fail with ContentConvertException, which the catch below turns into
            // SerializationError.
            val value: VideoPageResponse = response.body()

            val result = value

            AmaliaResult.Success(result)
        } catch (exception: Exception) {
            // Stack traces are printed only when the client's install settings enable debug; the
            // failure is returned either way.
            if (client.installSettings.debug) {
                exception.printStackTrace()
            }

            // IOException becomes NetworkError and ContentConvertException becomes
            // SerializationError. Any other exception is returned as-is inside the Failure.
            val resultException = when (exception) {
                is IOException -> AmaliaNetworkException.NetworkError
                is ContentConvertException -> AmaliaNetworkException.SerializationError
                else -> exception
            }

            AmaliaResult.Failure(resultException)
        }
    }

    /**
     * keywordId is inserted into the path verbatim, so it must already be a valid path segment.
     * With wall path "p" and id "k", the request goes to "/widgets/v1/p/keywords/k".
     */
    public suspend fun getKeywordPage(keywordId: String, pageConfig: AmaliaVideoPageConfig): AmaliaResult<VideoPageResponse> {
        val endpoint = "${pageConfig.getEndpoint()}/keywords/$keywordId"

        return try {
            val response = client.ktorClient.request(client.baseUrl + endpoint) {
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
                AmaliaHttpClientBuilder(this).apply {
                    headers {
                        with(HEADER_MOUNTPOINT, pageConfig.mountpoint.path)
                    }

                    urlParameters {
                        // This is the page size taken from the data settings, not a per-call
                        // value.
                        with(URL_PARAM_PAGE_SIZE, pageSize)
                    }
                }
            }

            val value: VideoPageResponse = response.body()

            val result = value

            AmaliaResult.Success(result)
        } catch (exception: Exception) {
            if (client.installSettings.debug) {
                exception.printStackTrace()
            }

            val resultException = when (exception) {
                is IOException -> AmaliaNetworkException.NetworkError
                is ContentConvertException -> AmaliaNetworkException.SerializationError
                else -> exception
            }

            AmaliaResult.Failure(resultException)
        }
    }

    /**
     * Fetches a further batch of tiles for an already loaded page. nextPath is appended under the
     * wall endpoint, and the caller controls paging. With nextPath "a/b", offset 20 and pageSize
     * 10, this is a GET on "/widgets/v1/p/a/b" with pageSize=10 and offset=20. It returns a bare
     * tile list, not a page.
     */
    public suspend fun getNextPage(
        nextPath: String,
        offset: Int,
        pageSize: Int,
        pageConfig: AmaliaVideoPageConfig
    ): AmaliaResult<List<VideoTileResponse>> {
        val endpoint = "${pageConfig.getEndpoint()}/$nextPath"

        return try {
            val response = client.ktorClient.request(client.baseUrl + endpoint) {
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
                AmaliaHttpClientBuilder(this).apply {
                    headers {
                        with(HEADER_MOUNTPOINT, pageConfig.mountpoint.path)
                    }
                    urlParameters {
                        // pageSize here is the method parameter, which shadows the class field, so
                        // the settings value is ignored for this call.
                        with(URL_PARAM_PAGE_SIZE, pageSize)
                        with(URL_PARAM_OFFSET, offset)
                    }
                }
            }

            // Unlike the other methods, this one expects the response body to be a JSON array of
            // tiles.
            val value: List<VideoTileResponse> = response.body()

            val result = value

            AmaliaResult.Success(result)
        } catch (exception: Exception) {
            if (client.installSettings.debug) {
                exception.printStackTrace()
            }

            val resultException = when (exception) {
                is IOException -> AmaliaNetworkException.NetworkError
                is ContentConvertException -> AmaliaNetworkException.SerializationError
                else -> exception
            }

            AmaliaResult.Failure(resultException)
        }
    }

    public suspend fun getPlaylistPage(
        playlistId: String,
        pageConfig: AmaliaVideoPageConfig
    ): AmaliaResult<VideoPageResponse> {
        // playlistId is used verbatim as the last path segment, and the settings page size is
        // attached.
        val endpoint = "${pageConfig.getEndpoint()}/playlists/$playlistId"

        return try {
            val response = client.ktorClient.request(client.baseUrl + endpoint) {
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
                AmaliaHttpClientBuilder(this).apply {
                    headers {
                        with(HEADER_MOUNTPOINT, pageConfig.mountpoint.path)
                    }

                    urlParameters {
                        with(URL_PARAM_PAGE_SIZE, pageSize)
                    }
                }
            }

            val value: VideoPageResponse = response.body()

            val result = value

            AmaliaResult.Success(result)
        } catch (exception: Exception) {
            if (client.installSettings.debug) {
                exception.printStackTrace()
            }

            val resultException = when (exception) {
                is IOException -> AmaliaNetworkException.NetworkError
                is ContentConvertException -> AmaliaNetworkException.SerializationError
                else -> exception
            }

            AmaliaResult.Failure(resultException)
        }
    }

    /**
     * This is the only method that uses the productions endpoint. It sends firstItemPlayed instead
     * of a page size.
     */
    public suspend fun getProduction(
        productionId: String,
        firstItemPlayed: Boolean,
        pageConfig: AmaliaVideoPageConfig
    ): AmaliaResult<VideoPageResponse> {
        // For a LIVE wall this resolves under /widgets/v2; every other wall type uses /widgets/v1,
        // for example "/widgets/v1/p/productions/<productionId>".
        val endpoint = "${pageConfig.getProductionsEndpoint()}/$productionId"

        return try {
            val response = client.ktorClient.request(client.baseUrl + endpoint) {
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
                AmaliaHttpClientBuilder(this).apply {
                    headers {
                        with(HEADER_MOUNTPOINT, pageConfig.mountpoint.path)
                    }
                    urlParameters {
                        // The Boolean is passed unchanged to the builder, which decides its
                        // textual form in the query.
                        with(URL_PARAM_FIRST_ITEM_PLAYED, firstItemPlayed)
                    }
                }
            }

            val value: VideoPageResponse = response.body()

            val result = value

            AmaliaResult.Success(result)
        } catch (exception: Exception) {
            if (client.installSettings.debug) {
                exception.printStackTrace()
            }

            val resultException = when (exception) {
                is IOException -> AmaliaNetworkException.NetworkError
                is ContentConvertException -> AmaliaNetworkException.SerializationError
                else -> exception
            }

            AmaliaResult.Failure(resultException)
        }
    }

    public suspend fun getSegmentPage(
        segmentId: String,
        pageConfig: AmaliaVideoPageConfig
    ): AmaliaResult<VideoPageResponse> {
        // segmentId is used verbatim as the last path segment, and the settings page size is
        // attached.
        val endpoint = "${pageConfig.getEndpoint()}/segments/$segmentId"

        return try {
            val response = client.ktorClient.request(client.baseUrl + endpoint) {
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
                AmaliaHttpClientBuilder(this).apply {
                    headers {
                        with(HEADER_MOUNTPOINT, pageConfig.mountpoint.path)
                    }

                    urlParameters {
                        with(URL_PARAM_PAGE_SIZE, pageSize)
                    }
                }
            }

            val value: VideoPageResponse = response.body()

            val result = value

            AmaliaResult.Success(result)
        } catch (exception: Exception) {
            if (client.installSettings.debug) {
                exception.printStackTrace()
            }

            val resultException = when (exception) {
                is IOException -> AmaliaNetworkException.NetworkError
                is ContentConvertException -> AmaliaNetworkException.SerializationError
                else -> exception
            }

            AmaliaResult.Failure(resultException)
        }
    }

    public suspend fun getShowPage(
        id: String,
        pageConfig: AmaliaVideoPageConfig
    ): AmaliaResult<VideoPageResponse> {
        // The show id is used verbatim as the last path segment, and the settings page size is
        // attached.
        val endpoint = "${pageConfig.getEndpoint()}/shows/$id"

        return try {
            val response = client.ktorClient.request(client.baseUrl + endpoint) {
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
                AmaliaHttpClientBuilder(this).apply {
                    headers {
                        with(HEADER_MOUNTPOINT, pageConfig.mountpoint.path)
                    }

                    urlParameters {
                        with(URL_PARAM_PAGE_SIZE, pageSize)
                    }
                }
            }

            val value: VideoPageResponse = response.body()

            val result = value

            AmaliaResult.Success(result)
        } catch (exception: Exception) {
            if (client.installSettings.debug) {
                exception.printStackTrace()
            }

            val resultException = when (exception) {
                is IOException -> AmaliaNetworkException.NetworkError
                is ContentConvertException -> AmaliaNetworkException.SerializationError
                else -> exception
            }

            AmaliaResult.Failure(resultException)
        }
    }

    public suspend fun getShows(pageConfig: AmaliaVideoPageConfig): AmaliaResult<VideoPageResponse> {
        // Requests the show listing of the wall. Like getHome, it sends no page size.
        val endpoint = "${pageConfig.getEndpoint()}/shows"

        return try {
            val response = client.ktorClient.request(client.baseUrl + endpoint) {
                method = HttpMethod.Get
                contentType(ContentType.Application.Json)
                AmaliaHttpClientBuilder(this).apply {
                    headers {
                        with(HEADER_MOUNTPOINT, pageConfig.mountpoint.path)
                    }
                }
            }

            val value: VideoPageResponse = response.body()

            val result = value

            AmaliaResult.Success(result)
        } catch (exception: Exception) {
            if (client.installSettings.debug) {
                exception.printStackTrace()
            }

            val resultException = when (exception) {
                is IOException -> AmaliaNetworkException.NetworkError
                is ContentConvertException -> AmaliaNetworkException.SerializationError
                else -> exception
            }

            AmaliaResult.Failure(resultException)
        }
    }

    /**
     * This is the shared base for every method except getProduction. It always targets version v1,
     * whatever the wall type.
     */
    private fun AmaliaVideoPageConfig.getEndpoint(): String {
        return "/widgets/v1/${wallType.path}"
    }

    /**
     * Only the LIVE wall type switches to v2. Adding a wall type leaves it on v1 unless this
     * comparison is extended.
     */
    private fun AmaliaVideoPageConfig.getProductionsEndpoint(): String {
        return if (wallType == AmaliaVideoWallType.LIVE) {
            "/widgets/v2/${wallType.path}/productions"
        } else {
            "/widgets/v1/${wallType.path}/productions"
        }
    }

    /**
     * These are the exact names the backend receives. Renaming a value changes the request on the
     * wire, not just the code.
     */
    companion object {
        private const val URL_PARAM_PAGE_SIZE = "pageSize"
        private const val URL_PARAM_OFFSET = "offset"
        private const val URL_PARAM_FIRST_ITEM_PLAYED = "firstItemPlayed"
        private const val HEADER_MOUNTPOINT = "x-mychannels-mountpoint"
    }
}
