/*
 * Fetches ad settings, game and video ad tags, podcast clips and production info from three remote
 * services. Each call runs inside safeApiCall with the injected dispatcher and monitor, so callers
 * get an AmaliaResult. The service interfaces come from the RetrofitFactory only when first used.
 * Ad-tag requests take a map body, which is logged entry by entry when ad-tag logging is on and
 * then turned into JSON with the shared Gson instance.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.repo

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.model.Ad
import nl.garnolin.mcdpg.amalia.model.Clip
import nl.garnolin.mcdpg.amalia.model.Clips
import nl.garnolin.mcdpg.amalia.model.PlaybackOptions
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.common.playbackoptions.TufTufConverter
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.AmaliaGson
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.JsonRequestBody
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.call.safeApiCall
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.client.RetrofitFactory
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service.McWorldApi
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service.OmnyStudioApi
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service.TargetApi
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service.dto.AdSettingsResultDTO
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

@Suppress("TooManyFunctions")
internal class EngineLegacyRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val retrofitFactory: RetrofitFactory,
    private val monitor: Monitor,
    private val sdkSettings: AmaliaSdkSettings,
) {
    /**
     * Lazy, so the factory's mcWorld service is not read until getProductionInfo first runs;
     * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
     */
    private val mcWorldApi: McWorldApi by lazy { retrofitFactory.mcWorld }

    private val targetAdApi: TargetApi by lazy { retrofitFactory.target }

    private val omnyStudioApi: OmnyStudioApi by lazy { retrofitFactory.omny }

    suspend fun getAdSettings(): AmaliaResult<AdSettingsResultDTO> =
        safeApiCall(ioDispatcher, monitor) {
            targetAdApi.getAdSettings()
        }

    /**
     * Logs the body before the request, then sends it as JSON; an empty map logs only the START
     * and END lines and serializes to {}.
     */
    suspend fun getGameAdTag(requestBody: HashMap<String, Any>): AmaliaResult<Ad.Target> {
        if (sdkSettings.logging.adTagsEnabled) {
            log("[AdTagEnrichment] START Request Body START")
            // Values are logged through their string form, so nested objects show whatever their
            // toString gives.
            requestBody.forEach { (key, value) ->
                log("[AdTagEnrichment] Key: $key Value: $value")
            }
            log("[AdTagEnrichment] END Request Body END")
        }
        return safeApiCall(ioDispatcher, monitor) {
            // Serialization sits inside the safeApiCall block, so it runs under the same
            // dispatcher and result wrapping as the request.
            val jsonBody = AmaliaGson.gson.toJson(requestBody)
            targetAdApi.getGameTag(JsonRequestBody(jsonBody))
        }
    }

    /**
     * The org default is read from the SDK settings on each call, so a changed setting applies to
     * later calls.
     */
    suspend fun getPodcastClip(
        clipId: String,
        org: String = sdkSettings.omnyStudioOrganisation,
    ): AmaliaResult<Clip> = safeApiCall(ioDispatcher, monitor) {
        omnyStudioApi.getClipsDetails(
            org = org,
            clipId = clipId,
        )
    }

    /**
     * Because org comes first and has a default, a caller that omits it must pass playlistId by
     * name.
     */
    suspend fun getPodcastPlaylistClips(
        org: String = sdkSettings.omnyStudioOrganisation,
        playlistId: String,
    ): AmaliaResult<Clips> = safeApiCall(ioDispatcher, monitor) {
        omnyStudioApi.getPlaylistClips(
            org = org,
            playlistId = playlistId,
        )
    }

    suspend fun getProductionInfo(
        type: String,
        id: String,
        options: PlaybackOptions,
    ): AmaliaResult<ProductionInfo> = safeApiCall(ioDispatcher, monitor) {
        // The playback options are converted for every request, and the conversion runs inside the
        // same safeApiCall block as the request itself.
        val tufTufPrams = TufTufConverter.toTufTuf(options)
        mcWorldApi.getVideoInfo(
            type = type,
            mcId = id,
            tufTuf = tufTufPrams,
        )
    }

    /**
     * Same flow as getGameAdTag, except that the JSON body goes to the video tag endpoint.
     */
    suspend fun getVideoAdTag(requestBody: HashMap<String, Any>): AmaliaResult<Ad.Target> {
        if (sdkSettings.logging.adTagsEnabled) {
            log("[AdTagEnrichment] START Request Body START")
            requestBody.forEach { (key, value) ->
                log("[AdTagEnrichment] Key: $key Value: $value")
            }
            log("[AdTagEnrichment] END Request Body END")
        }
        return safeApiCall(ioDispatcher, monitor) {
            val jsonBody = AmaliaGson.gson.toJson(requestBody)
            targetAdApi.getVideoTag(JsonRequestBody(jsonBody))
        }
    }
}
