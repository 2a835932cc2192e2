/*
 * Plays IMA ads through an ExoPlayer-backed ad player for a single ad tag. Construction builds the
 * ExoAdPlayer, the SDK settings, the ad display container and an AdsLoader, and prepare then asks
 * that loader for ads for adTag. When ads arrive, the loaded listener keeps the AdsManager,
 * attaches the event and error listeners and initialises it, and the LOADED event starts it. Each
 * ad event and error goes to the player manager's state machine first, and content pause and
 * resume are posted to the main thread through the rate-limited postToMain. release tears
 * everything down, and isReleasing decides whether a later content-resume request still restarts
 * content.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.provider

import android.content.Context
import android.os.Handler

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

import kotlinx.coroutines.CoroutineDispatcher

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.Ad
import nl.garnolin.mcdpg.amalia.model.AdSettings
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.settings.AdSettingsStateHolder
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo.ExoAdPlayer
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo.ExoPlayerProvider
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * Serves both as the ads provider and as the callback of its own ExoAdPlayer, which is registered
 * in init and removed in release. The defaults resolve from the Koin context, so that context must
 * be ready whenever an argument is left out.
 */
internal class ImaAdsProvider(
    private val playerManager: PlayerManagerLegacy,
    private val sdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance(),
    adSettingsStateHolder: AdSettingsStateHolder = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    private val sdkSettings: AmaliaSdkSettings = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    mainDispatcher: CoroutineDispatcher = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
        .get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
    exoPlayerProvider: ExoPlayerProvider = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
    private val context: Context = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
) : IAdsProvider,
    VideoAdPlayer.VideoAdPlayerCallback {

    /**
     * Non-null from init until release sets it to null. After that, length and position return 0
     * and bind and setVolume do nothing.
     */
    private var adPlayer: ExoAdPlayer?
    override var adTag: Ad? = null

    private val adSettings = adSettingsStateHolder.adSettings

    /**
     * Set only by release. It is true when the player manager started the teardown, which blocks a
     * content resume and the listener pause and resume on background changes. A release(false)
     * sets it back to false.
     */
    private var isReleasing = false
    /**
     * Registered only on the AdsManager, in adLoadedListener, so it sees manager events and never
     * loader events.
     */
    private val adListener = ImaAdEventQueueListener { adEvent ->
        playerManager.stateMachine.onAdEvent(adEvent)
        when (adEvent.type) {
            AdEvent.AdEventType.LOADED -> {
                logEvent("AdEventType.LOADED")
                // adsManager is assigned before this listener is attached to it, so it is set by
                // the time LOADED arrives.
                adsManager?.start()
                layoutOverlay()
            }

            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                logEvent("AdEventType.ALL_ADS_COMPLETED")
                // Passing false keeps isReleasing false, so a later content-resume request still
                // plays content.
                release(false)
            }

            AdEvent.AdEventType.CLICKED -> logEvent("AdEventType.CLICKED")
            AdEvent.AdEventType.COMPLETED -> logEvent("AdEventType.COMPLETED")
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                logEvent("AdEventType.PAUSE_REQUESTED")
                postToMain { playerManager.pauseContent() }
            }

            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                log("[AdsProvider] content resume isReleasing........ $isReleasing")
                // When the player manager is releasing, content is left for it to handle rather
                // than restarted here.
                if (!isReleasing) {
                    postToMain { playerManager.playContent() }
                }
                logEvent("AdEventType.CONTENT_RESUME_REQUESTED")
            }

            AdEvent.AdEventType.PAUSED -> logEvent("AdEventType.PAUSED")
            AdEvent.AdEventType.RESUMED -> {
                logEvent("AdEventType.RESUMED")
                layoutOverlay()
            }

            AdEvent.AdEventType.SKIPPED -> logEvent("AdEventType.SKIPPED")
            AdEvent.AdEventType.STARTED -> {
                logEvent("AdEventType.STARTED")
                layoutOverlay()
            }

            AdEvent.AdEventType.AD_PROGRESS -> logEvent("AdEventType.ADPROGRESS")
            AdEvent.AdEventType.AD_BREAK_FETCH_ERROR -> log("Ad break fetch error")
            else -> Unit
        }
    }
    /**
     * Attached to both the loader and the manager, so any ad failure, from the request or from
     * playback, hands control back to content.
     */
    private val adErrorListener = AdErrorEvent.AdErrorListener { adErrorEvent ->
        playerManager.stateMachine.onAdErrorEvent(adErrorEvent)
        postToMain { playerManager.playContent() }
    }

    private var isPaused = false
    /**
     * Both values come from the ad player's exo; they fall back to 0 once released or when exo is
     * null.
     */
    override val length: Long
        get() = adPlayer?.exo?.contentDuration ?: 0L
    override val position: Long
        get() = adPlayer?.exo?.contentPosition ?: 0L

    /**
     * Each load replaces adsManager with the new manager, which gets default rendering settings.
     */
    private val adLoadedListener = AdsLoader.AdsLoadedListener { adsManagerLoadedEvent ->
        playerManager.stateMachine.onAdsLoaded(adsManagerLoadedEvent)
        adsManager = adsManagerLoadedEvent.adsManager
        adsManager?.addAdErrorListener(adErrorListener)
        adsManager?.addAdEventListener(adListener)
        adsManager?.init(sdkFactory.createAdsRenderingSettings())
    }
    private var adDisplayContainer: AdDisplayContainer? = null
    private var adsLoader: AdsLoader? = null
    private var adsManager: AdsManager? = null

    /**
     * The callback is registered before the container is built, and the field is assigned last.
     * The local sdkSettings is the IMA settings object and shadows the constructor's sdkSettings
     * property.
     */
    init {
        val adPlayer = ExoAdPlayer(
            playerManager = playerManager,
            mainDispatcher = mainDispatcher,
            exoPlayerProvider = exoPlayerProvider,
            context = context,
        )
        adPlayer.addCallback(this)
        val sdkSettings = createSdkSettings(adSettings)
        createAdDisplayContainer(adPlayer, sdkSettings)
        this.adPlayer = adPlayer
    }

    /**
     * This is initialised after init, in declaration order; nothing in init posts to it, and only
     * listeners that fire after loading use it.
     */
    val mainHandler = Handler(context.mainLooper)

    private fun createAdDisplayContainer(adPlayer: ExoAdPlayer, sdkSettings: ImaSdkSettings) {
        val adStackManager = playerManager.adPlayerManager.adStackManager

        // The SDK renders ads into the overlay container through the ExoAdPlayer. Views registered
        // as friendly obstructions are excluded from the SDK's viewability measurement.
        val container = ImaSdkFactory.createAdDisplayContainer(adStackManager.adOverlayContainer, adPlayer)
        adDisplayContainer = container
        for (view in adStackManager.friendlyObstructions) {
            container.registerFriendlyObstruction(view)
        }

        // Request errors reach adErrorListener, and successful loads reach adLoadedListener.
        adsLoader = sdkFactory.createAdsLoader(context, sdkSettings, container).apply {
            addAdErrorListener(adErrorListener)
            addAdsLoadedListener(adLoadedListener)
        }
    }

    private fun createRequest(ad: Ad): AdsRequest {
        return sdkFactory.createAdsRequest().apply {
            // loadVideoTimeout is converted to the Float the SDK expects, in whatever unit
            // AdSettings stores it.
            vastLoadTimeout = adSettings.loadVideoTimeout.toFloat()
            adTagUrl = when (ad) {
                is Ad.Target -> ad.url
                is Ad.Url -> ad.url
            }
            // The SDK polls this callback for the content's progress. Any state other than Idle or
            // Fetching must carry a progress value.
            contentProgressProvider = ContentProgressProvider {
                when (val state = playerManager.contentState) {
                    // Pass a special VideoProgressUpdate if the content is still loading
                    is ContentState.Idle, is ContentState.Fetching -> VideoProgressUpdate.VIDEO_TIME_NOT_READY
                    else -> VideoProgressUpdate(
                        state.progress.position,
                        state.progress.duration,
                    )
                }
            }
        }
    }

    private fun createSdkSettings(adSettings: AdSettings): ImaSdkSettings {
        return sdkFactory.createImaSdkSettings().apply {
            language = sdkSettings.language
            maxRedirects = adSettings.maxRedirects
        }
    }

    /**
     * Called after LOADED, STARTED and RESUMED, so the SDK's views are laid out again.
     */
    private fun layoutOverlay() {
        adDisplayContainer?.adContainer?.forceLayoutChildren()
    }

    fun logEvent(event: String, exception: Exception? = null) {
    }

    override fun bind() {
        adPlayer?.bind()
    }

    /**
     * While isPaused is set, every progress tick pauses the manager again. For example, if pause()
     * runs before ads have loaded, only the flag is set; the first progress tick after loading
     * then pauses the manager.
     */
    override fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate) {
        if (isPaused) adsManager?.pause()
    }

    override fun onBuffering(adMediaInfo: AdMediaInfo) {
        // handled in adevent
    }

    override fun onContentComplete() {
        // info from adPlayer
    }

    override fun onEnded(adMediaInfo: AdMediaInfo) {
        // handled in adevent
    }

    /**
     * The listener is not toggled while the player manager is releasing.
     */
    override fun onEnteredBackground() {
        if (!isReleasing) adListener.pause()
    }

    override fun onEnteredForeground() {
        if (!isReleasing) adListener.resume()
    }

    override fun onError(adMediaInfo: AdMediaInfo) {
        // info from adPlayer
    }

    override fun onLoaded(adMediaInfo: AdMediaInfo) {
        // info from adPlayer
    }

    /**
     * A link opened on the ad player is reported to the manager as a click.
     */
    override fun onOpenAdLink() {
        adsManager?.clicked()
    }

    override fun onPause(adMediaInfo: AdMediaInfo) {
        // handled in adevent
    }

    override fun onPlay(adMediaInfo: AdMediaInfo) {
        // not listened to
    }

    override fun onResume(adMediaInfo: AdMediaInfo) {
        // not listened to
    }

    override fun onVolumeChanged(adMediaInfo: AdMediaInfo, value: Int) {
        // not listened to
    }

    /**
     * The flag is set even when no manager exists yet, so onAdProgress can apply the pause later.
     */
    override fun pause() {
        adsManager?.pause()
        isPaused = true
    }

    override fun play() {
        adsManager?.resume()
        isPaused = false
    }

    // Posts at most once per interval right away; later calls are delayed by the interval
    fun postToMain(runnable: () -> Unit) {
        // Only the first post in each 200 ms window, with no delayed post still pending, runs right
        // away and updates lastPost. Later calls are each delayed by a full 200 ms and leave
        // lastPost as it is.
        // So a burst of calls runs in order but never closer than one interval after the first.
        val now = System.currentTimeMillis()
        // For example, with lastPost at 0, a call at t=1000 runs at once and sets lastPost to
        // 1000. A call at t=1100 is delayed to 1300 and sets lastDelayedPost to 1100. A call at
        // t=1250 passes the first test (1050 > 1000) but fails the second (1050 > 1100), so it is
        // delayed to 1450.
        if (now - MIN_MAIN_THREAD_POST_INTERVAL_MS > lastPost && now - MIN_MAIN_THREAD_POST_INTERVAL_MS > lastDelayedPost) {
            mainHandler.post {
                runnable.invoke()
            }
            // This reads the clock again rather than reusing now.
            lastPost = System.currentTimeMillis()
        } else {
            mainHandler.postDelayed({ runnable.invoke() }, MIN_MAIN_THREAD_POST_INTERVAL_MS)
            // This records the time of the call, not the time the post is scheduled to run.
            lastDelayedPost = now
        }
    }

    var lastPost: Long = 0

    private var lastDelayedPost: Long = 0

    /**
     * Nothing happens without an adTag. The state machine sees the request before it is sent.
     * After release, the request is still built and reported, but adsLoader is null, so no ads are
     * requested.
     */
    override fun prepare() {
        adTag?.let { tag ->
            val adRequest = createRequest(tag)
            playerManager.stateMachine.onPrepareAd(adRequest)
            adsLoader?.requestAds(adRequest)
        }
    }

    /**
     * The ad player is released first, then the loader, then the manager is destroyed. The
     * callback is removed last, so nothing is detached before the ad player is released.
     */
    override fun release(fromPlayerManager: Boolean) {
        isReleasing = fromPlayerManager
        adPlayer?.release()
        adsLoader?.release()
        adsManager?.destroy()
        adsManager = null
        adPlayer?.removeCallback(this)
        adPlayer = null
        adsLoader = null
    }

    override fun setIsFullscreen(isFullscreen: Boolean) {
    }

    override fun setVolume(volume: Float) {
        adPlayer?.setCurrentVolume(volume)
    }

    internal val listeners = mutableSetOf<IAdsProvider.AdsListener>()

    companion object {
        // This is both the length of the window and the delay applied to throttled posts in
        // postToMain.
        private const val MIN_MAIN_THREAD_POST_INTERVAL_MS = 200L
    }
}
