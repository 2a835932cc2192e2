/*
 * Fans the player's events out to three reducers, each of which sees only part of them. The
 * monitor gets fetch starts and results per key, ad errors, ad readiness, selected content states
 * and media source updates. Player tracking gets user controls, content and ad states, progress,
 * errors and playback signals. External tracking gets production info, content states and the
 * first rendered frame. Calls arrive as direct on* methods, as StateListener callbacks and as
 * AnalyticsListener callbacks; Unit-bodied methods accept the call and track nothing.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring

import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.util.EventLogger
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.AdsRequest
import java.util.HashMap
import nl.garnolin.mcdpg.amalia.model.Ad
import nl.garnolin.mcdpg.amalia.model.AnalyticsEvent
import nl.garnolin.mcdpg.amalia.model.Clip
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.StateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.UIState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.tracking.external.AmaliaExternalTrackingReducer
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingReducer
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * One player's tracking: hands the state machine's events, its states and the content player's
 * analytics to the monitor, the player tracking and the external (production) tracking.
 */
internal class StateMachineTracking(
    private val monitorReducer: MonitorReducer,
    private val playerTrackingReducer: AmaliaPlayerTrackingReducer,
    private val externalTrackingReducer: AmaliaExternalTrackingReducer,
    sdkSettings: AmaliaSdkSettings,
) : StateListener, AnalyticsListener {

    /** Attached to the ad player; logs its events when analytics logging is on. */
    val adPlayerAnalytics: AnalyticsListener =
        if (sdkSettings.logging.analyticsEnabled) EventLogger("AmaliaAdPlayer") else object : AnalyticsListener {}

    /**
     * Only the monitor hears of ad errors; player tracking learns about ads through event types
     * and ad states.
     */
    fun onAdErrorEvent(key: String, error: AdErrorEvent?) = monitorReducer.onAdError(key, error)

    fun onAdEvent(adEvent: AdEvent?) {
        // A null event is dropped, and only the event's type is passed on.
        adEvent?.let { playerTrackingReducer.onAdEvent(it.type) }
    }

    /**
     * Ad loading and ad stopping are not tracked.
     */
    fun onAdsLoaded(event: AdsManagerLoadedEvent?) = Unit

    fun onAdStopped() = Unit

    /**
     * Ad play and pause clicks reach the same reducer calls as content clicks, so the reducer
     * cannot tell them apart.
     */
    fun onPlayAdClicked() = playerTrackingReducer.onPlayClicked()

    fun onPauseAdClicked() = playerTrackingReducer.onPauseClicked()

    /**
     * Muting maps to VolumeOff and unmuting to VolumeOn, the same controls that onControlClicked
     * forwards for content.
     */
    fun onMuteAdClicked() = playerTrackingReducer.onControlClicked(Control.VolumeOff)

    fun onUnmuteAdClicked() = playerTrackingReducer.onControlClicked(Control.VolumeOn)

    /**
     * The key lets the monitor match this result to the onStartFetchAdTag call with the same key.
     */
    fun onFetchAdTagResult(key: String, result: AmaliaResult<Ad.Target>) = monitorReducer.onFetchAdTagResult(key, result)

    fun onFetchOmnyClipResult(result: AmaliaResult<Clip>) = Unit

    fun onFetchPodcastEpisodeResult(result: AmaliaResult<MyChannelsPodcastEpisode>) = Unit

    /**
     * Paired by key with onStartFetchProduction, in the same way as the ad tag fetch.
     */
    fun onFetchProductionResult(key: String, result: AmaliaResult<ProductionInfo>) =
        monitorReducer.onFetchProductionResult(key, result)

    fun onFirstProgress(source: AmaliaMediaSource) = Unit

    fun onInitPlayerManager() = playerTrackingReducer.onInitPlayerManager()

    fun onInsufficientConsentGiven() = Unit

    fun onPodcastEpisodeAvailable(podcastEpisode: MyChannelsPodcastEpisodeData, fromNetwork: Boolean, fromMediaSource: Boolean) = Unit

    fun onPrepareAd(request: AdsRequest?) = Unit

    fun onPrepareContent(src: AmaliaMediaSource?) = Unit

    /**
     * Both origin flags are ignored, so whichever source reports last sets the production info.
     */
    fun onProductionInfoAvailable(productionInfo: ProductionInfo, fromNetwork: Boolean, fromMediaSource: Boolean) =
        externalTrackingReducer.setProductionInfo(productionInfo)

    fun onStartFetchAdTag(key: String) = monitorReducer.onStartFetchAdTag(key)

    fun onStartFetchOmnyClip() = Unit

    fun onStartFetchPodcastEpisode() = Unit

    fun onStartFetchProduction(key: String) = monitorReducer.onStartFetchProduction(key)

    fun onRelease() = playerTrackingReducer.onRelease()

    /**
     * Copied into a HashMap<String, Any?> because Kotlin's HashMap is invariant: the caller's
     * HashMap<String, Any> cannot be passed where nullable values are expected. Later changes to
     * the caller's map don't reach the monitor.
     */
    fun onUpdateMediaSource(src: AmaliaMediaSource?, adTagProperties: HashMap<String, Any>) =
        monitorReducer.onUpdateMediaSource(src, HashMap<String, Any?>(adTagProperties))

    /**
     * Both tracking reducers see every content state; the monitor sees only Ready, Buffering and
     * Completed.
     */
    override fun onStateChanged(state: ContentState) {
        playerTrackingReducer.onContentStateChanged(state)
        externalTrackingReducer.onContentStateChanged(state)
        when (state) {
            is ContentState.Ready -> monitorReducer.onContentReady(state)
            is ContentState.Buffering -> monitorReducer.onContentBuffering(state)
            is ContentState.Completed -> monitorReducer.onContentCompleted()
            else -> Unit
        }
    }

    override fun onAdStateChanged(key: String, adState: AdState) {
        playerTrackingReducer.onAdStateChanged(adState)
        // Other ad states reach only player tracking.
        if (adState is AdState.Ready) monitorReducer.onAdReady(key, adState)
    }

    /**
     * Content progress only; ad progress is dropped below.
     */
    override fun onProgressChanged(progress: Progress) = playerTrackingReducer.onProgressChanged(progress)

    /**
     * The monitor is told first, so an exception thrown there would keep player tracking from
     * hearing of the error.
     */
    override fun onError(amaliaException: AmaliaException) {
        monitorReducer.onAmaliaException(amaliaException)
        playerTrackingReducer.onAmaliaException(amaliaException)
    }

    override fun onControlClicked(control: Control) = playerTrackingReducer.onControlClicked(control)

    override fun onUiStateChanged(uiState: UIState) = Unit

    override fun onAdProgressChanged(progress: Progress) = Unit

    override fun onAppEnteredBackground() = Unit

    override fun onAppEnteredForeground() = Unit

    override fun onVideoFormatChanged(videoFormat: VideoFormat) = Unit

    override fun onCues(cues: List<Cue>) = Unit

    override fun onAnalyticsEvent(event: AnalyticsEvent) = Unit

    /**
     * Both tracking reducers are told of the first rendered frame; the monitor is not.
     */
    override fun onRenderedFirstFrame(eventTime: AnalyticsListener.EventTime, output: Any, renderTimeMs: Long) {
        playerTrackingReducer.onRenderedFirstFrame()
        externalTrackingReducer.onRenderedFirstFrame()
    }

    override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) =
        playerTrackingReducer.onIsPlayingChanged(isPlaying)

    override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
        // Only STATE_ENDED passes; idle, buffering and ready are ignored here.
        if (state == Player.STATE_ENDED) playerTrackingReducer.onPlayerStateEnded()
    }

    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // Only seeks count; automatic transitions, removals and seek adjustments are ignored.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) playerTrackingReducer.onContentSeeked()
    }
}
