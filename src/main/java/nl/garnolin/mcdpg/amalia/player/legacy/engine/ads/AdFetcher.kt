package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.Ad
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.DummyAdCall
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.TargetGameAdCall
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.TargetVideoAdCall
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AudioAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.GameAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource

import org.koin.core.parameter.parametersOf

/**
 * It decides which ad service to call based on the media source type.
 * If the media source is an audio media source, no ad is fetched.
 * If the media source is a video media source, it fetches an ad.
 *
 * @property adPlayerManager manager that receives the fetched ad and plays it.
 * @property ioDispatcher coroutine dispatcher for I/O operations.
 * @property mainDispatcher coroutine dispatcher for main thread operations.
 */
internal class AdFetcher(
    private val adPlayerManager: AdPlayerManager,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Gets the playerManager associated with the adPlayerManager.
     *
     * @return The PlayerManagerLegacy object.
     */
    val playerManager: PlayerManagerLegacy
        get() = adPlayerManager.playerManager

    /**
     * The coroutine scope for I/O operations.
     */
    private val io get() = CoroutineScope(ioDispatcher)

    /**
     * Gets a coroutine scope used for main thread operations.
     * A new scope is created on each access using the provided main dispatcher.
     *
     * @return The main coroutine scope.
     */
    private val main get() = CoroutineScope(mainDispatcher)

    /**
     * Instance of a [TargetGameAdCall] use-case.
     * Lazy initialized.
     * Retrieved using Koin dependency injection.
     */
    private val targetGameAdCall by lazy {
        // Resolution is deferred until first use, so Koin must be set up before the first video ad
        // fetch; requireKoin reports the given message otherwise.
        AmaliaKoinContext.instance.requireKoin("Inject koin instances")
            .get<TargetGameAdCall> {
                // The state machine passed is the one current at first access; later changes to
                // playerManager are not picked up because the lazy value is cached.
                parametersOf(playerManager.stateMachine)
            }
    }

    /**
     * Instance of a [TargetVideoAdCall] use-case.
     * Lazy initialized.
     * Retrieved using Koin dependency injection.
     */
    private val targetVideoAdCall by lazy {
        AmaliaKoinContext.instance.requireKoin("Inject koin instances")
            .get<TargetVideoAdCall> {
                parametersOf(playerManager.stateMachine)
            }
    }


    /**
     * Fetches an ad for the provided media source based on its type.
     * If the media source is an [AudioAmaliaMediaSource], no ad is fetched.
     * If the media source is a [VideoAmaliaMediaSource], an ad is fetched for it.
     *
     * @param mediaSource The media source for which to fetch an ad.
     */
    fun fetch(playerKey: String, mediaSource: AmaliaMediaSource?) {
        // Null and any other source type fall through both checks, so neither an ad nor content
        // playback is triggered here.
        if (mediaSource is AudioAmaliaMediaSource) {
            fetchForAudioMediaSource(playerKey, mediaSource)
        } else if (mediaSource is VideoAmaliaMediaSource) {
            fetchForVideoMediaSource(playerKey, mediaSource)
        }
    }

    /**
     * Sets the provided ad to the ad player manager and triggers the playback.
     *
     * @param ad The [Ad] to be played.
     */
    private fun adAvailable(ad: Ad) {
        adPlayerManager.ad = ad
        adPlayerManager.maybePlay()
    }

    /**
     * Calls when ad is not available. Sets the ad unavailable flag on the ad player manager and triggers content playback.
     */
    private fun adUnavailable(reason: String) {
        // The flag is set before playContent so the ad player manager already knows no ad will
        // arrive when content starts.
        adPlayerManager.adUnavailable = true
        playerManager.playContent()
    }

    /**
     * Handles the fetching of ads for a given audio media source.
     * Ads are not supported for audio media sources, so this
     * calls [adUnavailable] to proceed with fallback logic.
     *
     * @param playerKey A key to identify the player.
     */
    private fun fetchForAudioMediaSource(
        playerKey: String,
        audioMediaSource: AudioAmaliaMediaSource
    ) {
        // We currently don't support ads for audio media sources yet.
        adUnavailable("AudioMediaSource does not support ads")
    }

    /**
     * Fetches an ad for the given video media source.
     *
     * When a forced ad tag url is set, a [DummyAdCall] provides the ad.
     * Otherwise it uses [targetGameAdCall] for game ad sources and [targetVideoAdCall] for others
     * to perform the ad fetching operation asynchronously.
     * If the ad fetching operation is successful, the ad is made available; otherwise content playback continues.
     *
     * @param playerKey the key of the player for which the ad is fetched
     * @param videoSource the video media source for which the ad is fetched
     */
    private fun fetchForVideoMediaSource(
        playerKey: String,
        videoSource: VideoAmaliaMediaSource
    ) {
        // A non-empty forceAdTagUrl takes precedence over the media source type, so both game and
        // regular video sources go through DummyAdCall; null and "" are treated alike and fall
        // through to the targeted calls.
        if ((forceAdTagUrl ?: "").isNotEmpty()) {
            io.launch {
                // The cast assumes DummyAdCall returns an Ad.Url; any other Ad subtype throws
                // ClassCastException inside the io coroutine and no ad or content playback is
                // triggered.
                val url = DummyAdCall(playerManager.stateMachine, mainDispatcher).execute() as Ad.Url
                // adAvailable touches the ad player manager, so it is dispatched to the main
                // dispatcher rather than run on the io thread.
                main.launch {
                    adAvailable(url)
                }
            }
        } else {
            io.launch {
                val flow = if (videoSource is GameAdMediaSource) {
                    targetGameAdCall.execute(playerKey, videoSource)
                } else {
                    targetVideoAdCall.execute(playerKey, videoSource)
                }
                // collect suspends until the flow completes, so every emission is inspected; a
                // flow that emits Ready or Error more than once triggers adAvailable or
                // adUnavailable once per emission.
                flow.collect { source ->
                    val adResponse = source.extra?.adResponse
                    when (adResponse?.state) {
                        // A missing extra or adResponse is handled like an in-flight request:
                        // nothing happens and the next emission is awaited.
                        null,
                        is NetworkState.Idle,
                        is NetworkState.Fetching -> {
                            // No result yet, wait for the next emission.
                        }

                        is NetworkState.Ready -> {
                            main.launch {
                                // The result is read inside the main coroutine, so the null and
                                // empty-url checks run on the main dispatcher just before handing
                                // off.
                                val ad = adResponse.result
                                when {
                                    ad == null -> adUnavailable("Ad result is null")
                                    // An ad with an empty url is treated the same as no ad, so
                                    // content starts instead of an unplayable ad.
                                    ad.url().isEmpty() -> adUnavailable("Ad Url is empty")
                                    else -> adAvailable(ad)
                                }
                            }
                        }

                        is NetworkState.Error -> {
                            main.launch {
                                adUnavailable("Ad Call Error: " + adResponse.state)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared across all AdFetcher instances because it lives in the companion object.
         */
        var forceAdTagUrl: String? = null
    }
}
