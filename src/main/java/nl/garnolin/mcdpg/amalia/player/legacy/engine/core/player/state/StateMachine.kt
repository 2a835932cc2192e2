/*
 * Connects one legacy player to the rest of the SDK by turning Media3 player callbacks, IMA ad
 * callbacks and fetch results into calls on `StateReducer`, `AdStateReducer` and `tracking`. The
 * `state`, `progress`, `adProgress` and `videoFormat` setters pass each new value to the
 * registered `StateListener`s. The `progress` and `state` setters, and `onFirstProgress`, also
 * write playback history to `PlayerHistoryRepository` in fire-and-forget coroutines. While the
 * state is `Ready` and playing, a polling loop on the io scope calls `syncProgress` on the main
 * scope at each configured interval. Assigning `amaliaPlayer` is what attaches the callbacks, and
 * `release` detaches listeners and stops the loop.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state

import properties.AdTagProperties as AdTagPropertiesProvider

import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.AdsRequest

import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.model.Ad
import nl.garnolin.mcdpg.amalia.model.AnalyticsEvent
import nl.garnolin.mcdpg.amalia.model.Clip
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaInternalException
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonSettings
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring.StateMachineTracking
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring.StateMachineTrackingFactory
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring.extension.getKey
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo.AmaliaPlayerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getProductionInfo
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ProductionMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.history.HistoryItemMapper
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.StateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentMetadata
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingReducerType
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * The constructor is internal, so outside code builds instances through `Factory`. The two
 * dispatchers are used only to build the `io` and `main` scopes.
 */
class StateMachine internal constructor(
    val playerManager: PlayerManagerLegacy,
    stateMachineTrackingFactory: StateMachineTrackingFactory,
    private val playerHistoryRepository: PlayerHistoryRepository,
    private val contentMetadataFactory: ContentMetadata.Factory,
    private val module: AmaliaPlayerCommonModule,
    private val historyItemMapper: HistoryItemMapper,
    ioDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher,
) {
    /**
     * Assigning a non-null player registers `contentPlayerListener` and `tracking` on its
     * `exoPlayerEngine`. Assigning null only clears the field.
     */
    var amaliaPlayer: AmaliaPlayerLegacy? = null
        set(value) {
            field = value
            value?.exoPlayerEngine?.addListener(contentPlayerListener)
            value?.exoPlayerEngine?.addAnalyticsListener(tracking)
        }

    var progressionFlow: Flow<Progress>? = null
    /**
     * This flag is the loop condition inside `createProgressionFlow` and also the guard that stops
     * a second loop from starting. Clearing it ends the loop at its next check.
     */
    var progressionFlowRunning = false
    var progressionJob: Job? = null
    /**
     * `io` runs the collector of the progress loop, and `main` runs each `syncProgress` tick that
     * the loop launches.
     */
    private val io = CoroutineScope(ioDispatcher)
    private val main = CoroutineScope(mainDispatcher)
    /**
     * Iteration works over a snapshot, so a listener can add or remove listeners while a `forEach`
     * notification is running without causing a concurrent-modification error.
     */
    private val listeners = CopyOnWriteArrayList<StateListener>()

    internal val stateReducer = StateReducer(this)
    val adStateReducer = AdStateReducer(this)

    /**
     * The `state` setter overwrites this with the value it replaces, so it always holds the state
     * from just before the latest assignment.
     */
    var previousState: ContentState = ContentState.Idle()

    /**
     * The new value is also written into the current state's `adState`, which mutates that state
     * object in place. Because `state` itself is not reassigned, only `onAdProgressChanged` fires,
     * not `onStateChanged`.
     */
    var adProgress: Progress = Progress(Progress.Type.Ad)
        set(value) {
            field = value
            state.adState.progress = value
            updateAdProgress()
        }

    /**
     * Each assignment updates `state.progress`, notifies listeners, and then launches a history
     * write of position and duration keyed by `playerManager.sourceKey`. When there is no source
     * key, nothing is saved.
     */
    var progress: Progress = Progress(Progress.Type.Content)
        set(value) {
            field = value
            state.progress = value
            updateProgress()
            playerManager.sourceKey?.let { m3u8Url ->
                this.runUncancellable {
                    playerHistoryRepository.setProgress(m3u8Url, progress.position, progress.duration)
                }
            }
        }

    /**
     * `previousState` must be captured before `field` is replaced. `updateState` then starts or
     * stops the progress loop and notifies listeners.
     */
    var state: ContentState = ContentState.Idle()
        set(value) {
            previousState = field
            field = value
            updateState()
        }

    var videoFormat: VideoFormat = VideoFormat()
        set(value) {
            field = value
            updateVideoFormat()
        }

    /**
     * Converts Media3 callbacks into reducer calls. `onCues` is the one callback that skips the
     * reducers and goes straight to the listeners.
     */
    private val contentPlayerListener = object : Player.Listener {
        @Deprecated("Deprecated in Java")
        override fun onPlayerStateChanged(
            playWhenReady: Boolean,
            playbackState: Int,
        ) {
            stateReducer.onContentStateChanged(playWhenReady, playbackState)
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            stateReducer.onVideoSizeChanged(videoSize.width, videoSize.height)
        }

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
            // The metadata combines the media source of the current state with what Media3
            // reports.
            stateReducer.updateMetadata(contentMetadataFactory.create(state.mediaSource, mediaMetadata))
        }

        override fun onTracksChanged(tracks: Tracks) {
            // The `Tracks` argument is not used; the subtitle list and the selected subtitle are
            // read from `playerManager.trackManager` instead.
            stateReducer.updateSubtitles(
                subtitleTrackInfos = playerManager.trackManager.subtitleTrackInfos,
                selectedTrackInfo = playerManager.trackManager.getSelectedTrackInfo(AmaliaTrackInfoType.Subtitle),
            )
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            stateReducer.updateSpeed(playbackParameters.speed)
        }

        override fun onPlayerError(error: PlaybackException) {
            stateReducer.onPlayerError(error)
        }

        override fun onCues(cueGroup: CueGroup) {
            listeners.forEach {
                it.onCues(cueGroup.cues)
            }
        }
    }

    /**
     * Created during construction and registered as a listener right away, so it immediately
     * receives the current (`Idle`) state. This declaration must stay below `listeners` and
     * `state`, because `addStateListener` reads both and they must already be initialised.
     */
    internal val tracking: StateMachineTracking =
        stateMachineTrackingFactory.create(
            playerKey = playerManager.key,
            reducerType = playerManager.type.toReducerType(),
        ).also { stateMachineTracking ->
            addStateListener(stateMachineTracking)
        }

    /**
     * Recomputed from the current state on every access, so the key follows state changes.
     */
    private val key get() = state.getKey()

    val adState: AdState get() = state.adState

    /**
     * Each access builds a new `HashMap` containing the provider's properties for the current
     * `key`, so adding or removing entries never changes the provider's map.
     */
    private val adTagProperties: HashMap<String, Any>
        get() =
            HashMap<String, Any>().apply {
                this.putAll(
                    AdTagPropertiesProvider.getProperties(key),
                )
            }

    /**
     * This is a cold flow, so the loop runs only while it is being collected. Each pass launches
     * `syncProgress` on `main` without waiting for it, then suspends for `progressionInterval`
     * milliseconds. For example, an interval of 500 gives about two syncs per second. The cast
     * throws if the settings are not `AmaliaPlayerCommonSettings`.
     */
    private fun createProgressionFlow(): Flow<Progress> =
        flow {
            while (progressionFlowRunning) {
                main.launch {
                    syncProgress()
                }
                delay((module.settings as AmaliaPlayerCommonSettings).progressionInterval)
            }
        }

    /**
     * Clearing the flag stops the loop at its next check. Cancelling the job also interrupts a
     * pending `delay`, so no further tick is launched.
     */
    private fun killProgressionFlow() {
        progressionFlowRunning = false
        progressionFlow = null
        progressionJob?.cancel()
        progressionJob = null
    }

    /**
     * Runs on every state change. A `Ready` state that is playing launches a job each time, but
     * the job does nothing if a loop is already running, so repeated playing states do not stack
     * loops. Any other state, or a paused `Ready`, stops the loop.
     */
    private fun maybeStartProgressionFlow() {
        when (state) {
            is ContentState.Ready -> {
                if ((state as ContentState.Ready).isPlaying) {
                    progressionJob =
                        io.launch {
                            if (!progressionFlowRunning) {
                                progressionFlowRunning = true
                                progressionFlow = createProgressionFlow()
                                progressionFlow?.collect()
                            }
                        }
                } else {
                    killProgressionFlow()
                }
            }
            else -> {
                killProgressionFlow()
            }
        }
    }

    /**
     * The reducer sees the exception first, and then every listener's `onError` receives it.
     */
    private fun onAmaliaException(amaliaException: AmaliaException) {
        stateReducer.onAmaliaException(amaliaException)
        listeners.forEach {
            it.onError(amaliaException)
        }
    }

    // Launched in GlobalScope so the work is not tied to this state machine's scopes
    private fun runUncancellable(block: suspend () -> Unit) {
        GlobalScope.launch {
            block()
        }
    }

    /**
     * `Audio` is matched by type, so any subtype maps to audio tracking. `Video` is matched as a
     * single object.
     */
    private fun PlaybackType.toReducerType() =
        when (this) {
            is PlaybackType.Audio -> AmaliaPlayerTrackingReducerType.AudioTracking
            PlaybackType.Video -> AmaliaPlayerTrackingReducerType.VideoTracking
        }

    fun onAdPlayerReady() {
    }

    fun onAdsBuffering() {
    }

    private fun updateAdProgress() {
        listeners.forEach {
            it.onAdProgressChanged(adProgress)
        }
    }

    private fun updateProgress() {
        listeners.forEach {
            it.onProgressChanged(progress)
        }
    }

    /**
     * The order of steps is fixed. First the progress loop is synced to the new state. Then
     * state-specific side effects run. Then three full listener passes follow: all
     * `onStateChanged`, then all `onAdStateChanged`, then all `onUiStateChanged`. If a listener
     * throws, the exception is caught and logged here, the remaining notifications for this update
     * are skipped, and the setter's caller never sees the error.
     */
    private fun updateState() {
        maybeStartProgressionFlow()
        try {
            when (state) {
                is ContentState.Ready, is ContentState.Buffering, is ContentState.Fetching -> {
                    // Fetching, buffering and ready states all count as use of the player manager.
                    playerManager.timeLastUsed = System.currentTimeMillis()
                }
                is ContentState.Completed -> {
                    // The two repository calls are launched separately, so there is no guarantee
                    // whether the completion mark or the progress reset is stored first.
                    playerManager.sourceKey?.let { m3u8Url ->
                        runUncancellable {
                            playerHistoryRepository.markHasBeenCompleted(m3u8Url)
                        }
                        runUncancellable {
                            playerHistoryRepository.resetProgress(m3u8Url)
                        }
                    }
                }
                else -> {
                }
            }

            listeners.forEach {
                it.onStateChanged(state)
            }

            listeners.forEach {
                it.onAdStateChanged(key, state.adState)
            }

            listeners.forEach {
                it.onUiStateChanged(state.ui)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            log("Something went wrong when updating the state")
        }
    }

    private fun updateVideoFormat() {
        listeners.forEach {
            it.onVideoFormatChanged(videoFormat)
        }
    }

    /**
     * The current state is pushed to the listener even when it is already registered, but it is
     * added only once. Only `onStateChanged` is replayed; progress, ad state and UI state arrive
     * with the next update.
     */
    fun addStateListener(listener: StateListener) {
        listener.onStateChanged(state)
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Tracking receives the event even when it is null, while the ad reducer is called only for a
     * non-null event. `onAdEvent` and `onAdsLoaded` below follow the same rule.
     */
    fun onAdErrorEvent(error: AdErrorEvent?) {
        tracking.onAdErrorEvent(key, error)
        error?.let {
            adStateReducer.onAdErrorEvent(it)
        }
    }

    fun onAdEvent(adEvent: AdEvent?) {
        tracking.onAdEvent(adEvent)
        adEvent?.let {
            adStateReducer.onAdEvent(it)
        }
    }

    fun onAdsLoaded(event: AdsManagerLoadedEvent?) {
        tracking.onAdsLoaded(event)
        event?.let {
            adStateReducer.onAdsLoaded(it)
        }
    }

    fun onAdStopped() {
        tracking.onAdStopped()
        adStateReducer.onAdStopped()
    }

    fun onAnalyticsEvent(event: AnalyticsEvent) {
        listeners.forEach {
            it.onAnalyticsEvent(event)
        }
    }

    fun onAppEnteredBackground() {
        listeners.forEach {
            it.onAppEnteredBackground()
        }
    }

    fun onAppEnteredForeground() {
        listeners.forEach {
            it.onAppEnteredForeground()
        }
    }

    fun onArticleAudioMediaSourceResolved() {
        stateReducer.onArticleAudioMediaSourceResolved()
    }

    fun onControlClicked(control: Control) {
        listeners.forEach {
            it.onControlClicked(control)
        }
    }

    /**
     * Any exception that is not already an `AmaliaException` is wrapped in
     * `AmaliaInternalException` before it reaches the reducer and the listeners.
     */
    fun onException(exception: Exception) {
        log("Exception : $exception")
        when (exception) {
            is AmaliaException -> onAmaliaException(exception)
            else -> onAmaliaException(AmaliaInternalException(exception))
        }
    }

    fun onFetchAdTagResult(result: AmaliaResult<Ad.Target>) {
        tracking.onFetchAdTagResult(key, result)
        stateReducer.onFetchAdTagResult(result)
    }

    fun onFetchOmnyClipResult(result: AmaliaResult<Clip>) {
        tracking.onFetchOmnyClipResult(result)
        stateReducer.onFetchOmnyClipResult(result)
    }

    /**
     * On success, the fetched episode is also reported as available from the network. A failure
     * reaches only tracking and the reducer.
     */
    fun onFetchPodcastEpisodeResult(result: AmaliaResult<MyChannelsPodcastEpisode>) {
        tracking.onFetchPodcastEpisodeResult(result)
        stateReducer.onFetchPodcastEpisodeResult(result)
        if (result is AmaliaResult.Success) {
            onPodcastEpisodeAvailable(result.value.podcastEpisode, true, false)
        }
    }

    /**
     * On success, the production info is also reported as available from the network. A failure
     * reaches only tracking and the reducer.
     */
    fun onFetchProductionResult(result: AmaliaResult<ProductionInfo>) {
        tracking.onFetchProductionResult(key, result)
        stateReducer.onFetchProductionResult(result)
        if (result is AmaliaResult.Success) {
            onProductionInfoAvailable(result.value, true, false)
        }
    }

    /**
     * Tracking is informed synchronously, while the history entry is mapped from the source and
     * stored in a fire-and-forget coroutine.
     */
    fun onFirstProgress(source: AmaliaMediaSource) {
        tracking.onFirstProgress(source)
        this.runUncancellable {
            val entity = historyItemMapper.fromMediaSource(source)
            playerHistoryRepository.addItem(entity)
        }
    }

    fun onInitPlayerManager() {
        tracking.onInitPlayerManager()
    }

    fun onInsufficientConsentGiven() {
        tracking.onInsufficientConsentGiven()
        adStateReducer.onInsufficientConsentGiven()
    }

    fun onPodcastEpisodeAvailable(
        podcastEpisode: MyChannelsPodcastEpisodeData,
        fromNetwork: Boolean,
        fromMediaSource: Boolean,
    ) {
        tracking.onPodcastEpisodeAvailable(podcastEpisode, fromNetwork, fromMediaSource)
        stateReducer.onPodcastEpisodeAvailable(podcastEpisode, fromNetwork, fromMediaSource)
    }

    /**
     * Tracking always sees the request, but the ad reducer is prepared only when the request is
     * non-null.
     */
    fun onPrepareAd(request: AdsRequest?) {
        tracking.onPrepareAd(request)
        request?.let {
            adStateReducer.onPrepare()
        }
    }

    fun onPrepareContent(src: AmaliaMediaSource?) {
        tracking.onPrepareContent(src)
    }

    fun onProductionInfoAvailable(
        productionInfo: ProductionInfo,
        fromNetwork: Boolean,
        fromMediaSource: Boolean,
    ) {
        tracking.onProductionInfoAvailable(productionInfo, fromNetwork, fromMediaSource)
        stateReducer.onProductionInfoAvailable(productionInfo, fromNetwork, fromMediaSource)
    }

    fun onStartFetchAdTag() {
        tracking.onStartFetchAdTag(key)
        stateReducer.onStartFetchAdTag()
    }

    fun onStartFetchOmnyClip() {
        tracking.onStartFetchOmnyClip()
        stateReducer.onStartFetchOmnyClip()
    }

    fun onStartFetchPodcastEpisode() {
        tracking.onStartFetchPodcastEpisode()
        stateReducer.onStartFetchPodcastEpisode()
    }

    fun onStartFetchProduction() {
        tracking.onStartFetchProduction(key)
        stateReducer.onStartFetchProduction()
    }

    /**
     * After this call no listener receives further events, because the listener list is cleared
     * last.
     */
    fun release() {
        tracking.onRelease()
        stateReducer.release()
        amaliaPlayer = null
        killProgressionFlow()
        listeners.clear()
    }

    /**
     * Removing a listener that is not registered does nothing.
     */
    fun removeStateListener(listener: StateListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    /**
     * Resets the ad state first and then the content state. The listeners and the attached player
     * are kept.
     */
    fun reset() {
        adStateReducer.reset()
        stateReducer.reset()
    }

    /**
     * Called from the progress loop on the main scope at each tick, and can also be called
     * directly.
     */
    fun syncProgress() {
        stateReducer.onProgress()
    }

    fun updateFullscreen(isFullscreen: Boolean) {
        // Inside the lambda, `this` is the UI state being updated.
        stateReducer.updateUiState {
            this.isFullscreen = isFullscreen
        }
    }

    /**
     * The reducer takes the new source first. A `ProductionMediaSource` that carries its own
     * production info then reports it as coming from the media source rather than the network.
     * Tracking runs last, with ad tag properties read using the `key` of the state at that point.
     */
    fun updateSource(
        playerKey: String,
        src: AmaliaMediaSource?,
    ) {
        stateReducer.updateSource(playerKey, src)

        if (src is ProductionMediaSource) {
            src.getProductionInfo()?.let { productionInfo ->
                this.onProductionInfoAvailable(
                    productionInfo = productionInfo,
                    fromNetwork = false,
                    fromMediaSource = true,
                )
            }
        }

        tracking.onUpdateMediaSource(src, adTagProperties)
    }

    fun updateSpeed(speed: Float) {
        stateReducer.updateSpeed(speed)
    }

    fun updateVolume(volume: Float) {
        stateReducer.updateVolume(volume)
    }

    /**
     * Resolves every dependency from the Koin context on each `create` call. The io and main
     * dispatchers are distinguished only by their qualifiers.
     */
    class Factory {
        fun create(playerManager: PlayerManagerLegacy): StateMachine {
            return StateMachine(
                // PlayerManager
                playerManager = playerManager,
                // StateMachineTracking
                stateMachineTrackingFactory = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
                    .get<StateMachineTrackingFactory>(),
                // PlayerHistoryRepository
                playerHistoryRepository = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
                    .get<PlayerHistoryRepository>(),
                // ContentMetadata.Factory
                contentMetadataFactory = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
                    .get<ContentMetadata.Factory>(),
                // AmaliaPlayerCommonModule
                module = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
                    .get<AmaliaPlayerCommonModule>(),
                // HistoryItemMapper
                historyItemMapper = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
                    .get<HistoryItemMapper>(),
                // IO Dispatcher
                ioDispatcher = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
                    .get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
                // Main Dispatcher
                mainDispatcher = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
                    .get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            )
        }
    }
}
