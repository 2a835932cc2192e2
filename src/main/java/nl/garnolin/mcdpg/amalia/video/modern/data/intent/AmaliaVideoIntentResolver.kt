package nl.garnolin.mcdpg.amalia.video.modern.data.intent

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaNetworkExceptionMapper
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.video.modern.data.mapper.VideoMapper
import nl.garnolin.mcdpg.amalia.video.modern.data.repository.AmaliaAdRepository
import nl.garnolin.mcdpg.amalia.video.modern.data.repository.AmaliaVideoRepository
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoProduction
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoStartingMethod
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrackingParameters
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGVideoPlaybackOptions

/**
 * Resolves an [AmaliaVideoIntent] into an [AmaliaVideoPlayable] for the player.
 *
 * This class transforms a variety of input types — such as production IDs, production models, or ad tag URLs —
 * into a usable playable object.
 *
 * If resolution fails at any point, an [AmaliaVideoIntentResult.Failure] is returned with a mapped [AmaliaException].
 *
 * @property adRepository Repository used to fetch an ad tag URL.
 * @property exceptionMapper Maps general and network-related [Throwable]s to [AmaliaException].
 * @property videoRepository Repository for fetching video production data by ID.
 * @property videoMapper Maps local models to the playable models expected by the player.
 */
internal class AmaliaVideoIntentResolver(
    private val adRepository: AmaliaAdRepository,
    private val exceptionMapper: AmaliaNetworkExceptionMapper,
    private val videoRepository: AmaliaVideoRepository,
    private val videoMapper: VideoMapper,
) {
    /**
     * Attempts to resolve a video intent into a playable result.
     *
     * Handles all supported intent types and returns a result containing either a playable or an error.
     *
     * @param intent The incoming [AmaliaVideoIntent].
     * @return The resolved [AmaliaVideoIntentResult].
     */
    suspend fun resolve(intent: AmaliaVideoIntent): AmaliaVideoIntentResult =
        when (intent) {
            is AmaliaVideoIntent.AdTagUrlIntent -> resolveAdTagUrlIntent(intent)
            is AmaliaVideoIntent.EmbedIntent -> resolveEmbedIntent(intent)
            is AmaliaVideoIntent.ProductionIdIntent -> resolveProductionIdIntent(intent)
            is AmaliaVideoIntent.ProductionIntent -> resolveProductionIntent(intent)
            is AmaliaVideoIntent.UrlIntent -> resolveUrlIntent(intent)
        }

    // -- Intents --

    private fun resolveAdTagUrlIntent(intent: AmaliaVideoIntent.AdTagUrlIntent): AmaliaVideoIntentResult {
        // Built locally without any network call, so this path always returns Success unless the
        // mapper throws.
        val playable = videoMapper.mapToAdPlayable(intent.adTagUrl, intent.playbackOptions)
        return AmaliaVideoIntentResult.Success(playable)
    }

    /**
     * Ad tag resolution happens only after the embed fetch succeeds, so a failed fetch returns
     * before any ad request is made.
     */
    private suspend fun resolveEmbedIntent(intent: AmaliaVideoIntent.EmbedIntent): AmaliaVideoIntentResult {
        return when (val result = videoRepository.getEmbed(intent.productionId, intent.playbackOptions)) {
            is AmaliaResult.Failure -> onFailure(result.e)
            is AmaliaResult.Success -> {
                val production = result.value
                // Embeds take their playback options from the fetched production, not from the
                // intent's options, which are only sent along with the fetch.
                val playbackOptions = production.options
                // Embed intents always report NativeEmbedded, whatever the caller's context.
                val playbackMode = AmaliaVideoPlayerPlaybackMode.NativeEmbedded
                // The starting method follows the production's own autoPlay flag: true gives
                // AutoPlay, false gives ClickToPlay.
                val startingMethod =
                    if (production.options.autoPlay) {
                        AmaliaVideoStartingMethod.AutoPlay
                    } else {
                        AmaliaVideoStartingMethod.ClickToPlay
                    }

                val trackingParameters =
                    AmaliaVideoTrackingParameters(
                        startingMethod,
                        playbackMode,
                    )

                onProductionSuccess(production, playbackOptions, trackingParameters)
            }
        }
    }

    private suspend fun resolveProductionIdIntent(
        intent: AmaliaVideoIntent.ProductionIdIntent,
    ): AmaliaVideoIntentResult {
        return when (val result = videoRepository.getEmbed(intent.productionId, intent.playbackOptions)) {
            is AmaliaResult.Failure -> onFailure(result.e)
            is AmaliaResult.Success -> {
                val production = result.value
                // Unlike the embed path, this keeps the caller's playback options and tracking
                // parameters and uses the fetched production only for content.
                onProductionSuccess(production, intent.playbackOptions, intent.trackingParameters)
            }
        }
    }

    /**
     * No fetch happens here; the supplied production goes straight to ad lookup and mapping.
     */
    private suspend fun resolveProductionIntent(
        intent: AmaliaVideoIntent.ProductionIntent,
    ): AmaliaVideoIntentResult = onProductionSuccess(intent.production, intent.playbackOptions, intent.trackingParameters)

    /**
     * Like ad tag intents, a plain URL skips the repositories and the ad lookup entirely.
     */
    private fun resolveUrlIntent(intent: AmaliaVideoIntent.UrlIntent): AmaliaVideoIntentResult {
        val playable = videoMapper.mapToUrlPlayable(intent.url, intent.playbackOptions)
        return AmaliaVideoIntentResult.Success(playable)
    }

    // -- Handlers --

    /**
     * Fetches the ad tag URL for the given [production] using the repository.
     *
     * @param production The video production to fetch the ad tag for.
     * @param trackingParameters Contextual info about how this video is being started.
     * @return A valid ad tag URL or `null` if resolution fails.
     */
    private suspend fun getAdTagUrl(
        production: AmaliaVideoProduction,
        trackingParameters: AmaliaVideoTrackingParameters,
    ): String? {
        // The ad request is built from both the production and the tracking parameters, so how
        // playback was started feeds into the ad lookup.
        val request = videoMapper.mapToAdRequest(production, trackingParameters)

        // Any repository failure is swallowed here, so missing ads never turn the whole intent
        // into a Failure.
        return when (val result = adRepository.getVideoAdTagUrl(request)) {
            is AmaliaResult.Failure -> null
            is AmaliaResult.Success -> result.value
        }
    }

    /**
     * Returns Failure as its narrow type so it can serve both as a when branch and as a catch
     * result.
     */
    private fun onFailure(throwable: Throwable): AmaliaVideoIntentResult.Failure {
        // Every failure, including those coming from the ad or mapping step, is mapped with the
        // Video type.
        val error = exceptionMapper.toAmaliaException(throwable, AmaliaNetworkExceptionMapper.Type.Video)
        return AmaliaVideoIntentResult.Failure(error)
    }

    private suspend fun onProductionSuccess(
        production: AmaliaVideoProduction,
        playbackOptions: MCDPGVideoPlaybackOptions,
        trackingParameters: AmaliaVideoTrackingParameters,
    ): AmaliaVideoIntentResult =
        try {
            // A failed ad lookup yields null rather than an error, so the playable is still built,
            // just without an ad tag URL; only exceptions thrown here or by the mapper reach the
            // catch below.
            val adTagUrl = getAdTagUrl(production, trackingParameters)
            val playable =
                videoMapper.mapToProductionPlayable(
                    adTagUrl,
                    production,
                    playbackOptions,
                    trackingParameters,
                )
            AmaliaVideoIntentResult.Success(playable)
        } catch (e: Throwable) {
            onFailure(e)
        }
}
