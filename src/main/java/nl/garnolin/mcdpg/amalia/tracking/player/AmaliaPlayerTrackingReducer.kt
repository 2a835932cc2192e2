/*
 * Turns player, ad and control callbacks into Amalia player tracking events and hands each one to
 * the dispatcher. Each public on* method builds an event from the latest content state and
 * progress, adding session id, origin, scene and default parameters, then converts and dispatches
 * it. Flags keep the once-only events (player_play, audio player_started and branded content) from
 * repeating until a state that re-arms them arrives. A looping task sends heartbeats while
 * playback runs, and onContentStateChanged must see every state change so that reset and re-arm
 * happen at the right points.
 */
package nl.garnolin.mcdpg.amalia.tracking.player

import com.google.ads.interactivemedia.v3.api.AdEvent
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isBrandedContent
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.AmaliaTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName.AdEnded
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName.AdStarted
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName.PlayerBrandedContent15Secs
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName.PlayerEnded
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName.PlayerError
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName.PlayerHeartbeat
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName.PlayerLoaded
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName.PlayerMute
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName.PlayerPause
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName.PlayerPlay
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName.PlayerResume
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName.PlayerSeeked
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName.PlayerStarted
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName.PlayerStop
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName.PlayerUnmute
import nl.garnolin.mcdpg.amalia.util.kotlin.delaytask.AmaliaDelayedLoopableTask

/**
 * The session id defaults to a fresh random UUID prefixed with amalia-android-, so each reducer
 * instance is its own session unless an id is passed in.
 */
internal class AmaliaPlayerTrackingReducer(
    private val playerKey: String,
    private val trackingReducerType: AmaliaPlayerTrackingReducerType,
    private val dispatcher: AmaliaTrackingDispatcher,
    private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
    private val sessionId: String = "amalia-android-${UUID.randomUUID()}",
    adProperties: AmaliaPlayerTrackingAdProperties,
    amaliaDelayedLoopableTaskFactory: AmaliaDelayedLoopableTask.Factory,
) {

    /**
     * Last state passed to onContentStateChanged; every event built afterwards carries it, and the
     * branded-content and audio-start checks read it.
     */
    private var currentState: ContentState
    /**
     * Last progress passed to onProgressChanged, reset to an empty content progress whenever
     * content goes idle, completes or fails.
     */
    private var currentProgress: Progress
    private var afterSeek: Boolean = false
    /**
     * Set once player_play is sent; cleared only by content Completed, or by content Idle with an
     * idle ad state.
     */
    private var isPlayerPlaySent: Boolean = false
    /**
     * Only used for audio tracking: true once player_started was sent for the current content,
     * cleared by reset.
     */
    private var isAudioStartedSent = false
    /**
     * Guards the branded-content event so it fires at most once per content, until reset clears
     * it.
     */
    private var isBrandedContentIntervalSent: Boolean = false

    init {
        // The same session id is stored under two key names in the ad properties for this player.
        adProperties.addProperty(playerKey, "player_session_id", sessionId)
        adProperties.addProperty(playerKey, "playerSessionId", sessionId)
        currentState = ContentState.Idle()
        currentProgress = Progress(
            type = Progress.Type.Content,
        )
    }

    /**
     * Declared after init, so it is created after the session id is registered; it is set to run
     * onHeartbeat with a 10 second delay and an effectively unbounded repeat count, and playback
     * callbacks start, pause and stop it.
     */
    private val heartbeatRunner: AmaliaDelayedLoopableTask =
        amaliaDelayedLoopableTaskFactory.create(
            delay = HEARTBEAT_INTERVAL,
            maxTimes = Int.MAX_VALUE,
            task = ::onHeartbeat,
        )

    fun onInitPlayerManager() {
        createDefaultEventBuilder(event = PlayerLoaded)
            .withPlayerContent()
            .build()
            .let(::dispatch)
    }

    fun onContentStateChanged(contentState: ContentState) {
        // Stored before branching so that every event built below already carries the new state.
        currentState = contentState
        when (contentState) {
            is ContentState.Idle,
            is ContentState.Completed,
            is ContentState.Error -> {
                // Clears progress and the once-only flags, then stops heartbeats; player_play is
                // re-armed separately after the branch.
                reset()
                heartbeatRunner.stop()
            }

            is ContentState.Ready -> {
                // Audio start is checked before player_play, so for the first ready audio content
                // the player_started event goes out first.
                onAudioMaybeStarted()
                maybeDispatchPlayerPlayEvent()
            }

            is ContentState.Buffering -> Unit // no-op
            is ContentState.Fetching -> Unit // no-op
        }
        // Runs for every state after the branch, so a Ready state reaches this point only after
        // player_play was already considered.
        maybeResetPlayerPlayEvent(contentState)
    }

    fun onAdStateChanged(adState: AdState) {
        // Only a ready ad sends player_play, sharing the content's once-only flag, so whichever of
        // ad or content becomes ready first sends it.
        when (adState) {
            is AdState.Ready -> maybeDispatchPlayerPlayEvent()

            is AdState.Buffering,
            is AdState.Completed,
            is AdState.Error,
            is AdState.Fetching,
            is AdState.Idle,
            -> Unit // no-op
        }
    }

    fun onProgressChanged(progress: Progress) {
        currentProgress = progress
        // Progress is stored first so the branded-content event, if sent, reports this position.
        onMaybeTriggerBrandedContent(progress)
    }

    fun onAdEvent(adEvent: AdEvent.AdEventType) {
        // Only started and completed ad events are tracked; all other ad event types are ignored.
        when (adEvent) {
            AdEvent.AdEventType.STARTED -> onAdStarted()
            AdEvent.AdEventType.COMPLETED -> onAdEnded()
            else -> Unit
        }
    }

    fun onContentSeeked() {
        // Suppresses the next player_started event from onRenderedFirstFrame after a seek.
        afterSeek = true

        createDefaultEventBuilder(event = PlayerSeeked)
            .withPlayerContent()
            .build()
            .let(::dispatch)
    }

    fun onPlayClicked() {
        createDefaultEventBuilder(event = PlayerResume)
            .withPlayerContent()
            .build()
            .let(::dispatch)
    }

    fun onPauseClicked() {
        createDefaultEventBuilder(event = PlayerPause)
            .withPlayerContent()
            .build()
            .let(::dispatch)
    }

    fun onPlayerStateEnded() {
        createDefaultEventBuilder(event = PlayerEnded)
            .withPlayerContent()
            .build()
            .let(::dispatch)
    }

    fun onRenderedFirstFrame() {
        // afterSeek is cleared whether or not the event was suppressed, so one seek suppresses
        // exactly one following first-frame player_started.
        if (!afterSeek) {
            createDefaultEventBuilder(event = PlayerStarted)
                .withPlayerContent()
                .build()
                .let(::dispatch)
        }
        afterSeek = false
    }

    fun onIsPlayingChanged(isPlaying: Boolean) {
        // Playing resumes the heartbeat loop; any non-playing change only pauses it, while
        // stopping happens on idle, completed or error content.
        if (isPlaying) {
            heartbeatRunner.start()
        } else {
            heartbeatRunner.pause()
        }
    }

    fun onRelease() {
        createDefaultEventBuilder(event = PlayerStop)
            .withPlayerContent()
            .build()
            .let(::dispatch)
    }

    fun onControlClicked(control: Control) {
        when (control) {
            // Play controls, including notification ones, are reported as player_resume, and pause
            // controls as player_pause; unlisted controls send nothing.
            Control.Play,
            Control.NotificationPlay,
            -> onPlayClicked()

            Control.Pause,
            Control.NotificationPause,
            -> onPauseClicked()

            Control.VolumeOff,
            Control.VolumeOnAlt,
            Control.VolumeOn,
            -> onVolumeControlClicked(control)

            else -> Unit // no-op
        }
    }

    fun onAmaliaException(amaliaException: AmaliaException) {
        // Non-fatal exceptions are dropped without any event.
        if (amaliaException.isFatal) {
            onFatalError(amaliaException = amaliaException)
        }
    }

    /**
     * Every call creates a new builder with the current state and progress and new property
     * providers, and the tracking-property getter reads its value on each access, so properties
     * are looked up when the event is created.
     */
    private fun createDefaultEventBuilder(event: AmaliaPlayerTrackingEventName): AmaliaPlayerTrackingEventBuilder {
        return AmaliaPlayerTrackingEventBuilder(
            name = event,
            sessionId = sessionId,
            contentState = currentState,
            progress = currentProgress,
            trackingProperties = AmaliaPlayerTrackingProperties(),
            trackingReducerType = trackingReducerType,
            externalPropertiesProvider = AmaliaExternalTrackingPropertiesProvider(
                    playerKey = playerKey
                ),
            trackingSceneProvider = trackingSceneProvider,
        ).apply {
            // Origin follows the reducer type: audio tracking marks events as AudioPlayer, video
            // tracking as VideoPlayer.
            withOrigin(
                when (trackingReducerType) {
                    AmaliaPlayerTrackingReducerType.AudioTracking -> AmaliaTrackingEventOrigin.AudioPlayer
                    AmaliaPlayerTrackingReducerType.VideoTracking -> AmaliaTrackingEventOrigin.VideoPlayer
                },
            )
            withDefaultParameters()
        }
    }

    private fun dispatch(event: AmaliaPlayerTrackingEvent) {
        dispatcher.dispatch(event = event.toMCDPGTrackingEvent())
    }

    private fun reset() {
        currentProgress = Progress(
            type = Progress.Type.Content,
        )
        isBrandedContentIntervalSent = false
        isAudioStartedSent = false
    }

    private fun onAudioMaybeStarted() {
        // Only audio tracking sends player_started from a ready state, only once until reset, and
        // only when the current state reports itself prepared.
        if (trackingReducerType != AmaliaPlayerTrackingReducerType.AudioTracking) return
        if (isAudioStartedSent) return

        if (currentState.isPrepared) {
            isAudioStartedSent = true

            createDefaultEventBuilder(event = PlayerStarted)
                .withPlayerContent()
                .build()
                .let(::dispatch)
        }
    }

    private fun onVolumeControlClicked(control: Control) {
        // Mute and unmute are tracked for video only; VolumeOnAlt and VolumeOn both count as
        // unmute.
        if (trackingReducerType != AmaliaPlayerTrackingReducerType.VideoTracking) return

        when (control) {
            Control.VolumeOff -> onMute()
            Control.VolumeOnAlt,
            Control.VolumeOn,
            -> onUnmute()

            else -> Unit // no-op
        }
    }

    private fun onHeartbeat() {
        createDefaultEventBuilder(event = PlayerHeartbeat)
            .withPlayerContent()
            .build()
            .let(::dispatch)
    }

    private fun onMute() {
        createDefaultEventBuilder(event = PlayerMute)
            .withPlayerContent()
            .build()
            .let(::dispatch)
    }

    private fun onUnmute() {
        createDefaultEventBuilder(event = PlayerUnmute)
            .withPlayerContent()
            .build()
            .let(::dispatch)
    }

    private fun onAdStarted() {
        createDefaultEventBuilder(event = AdStarted)
            .withPlayerContent()
            .build()
            .let(::dispatch)
    }

    private fun onAdEnded() {
        createDefaultEventBuilder(event = AdEnded)
            .withPlayerContent()
            .build()
            .let(::dispatch)
    }

    private fun onFatalError(amaliaException: AmaliaException) {
        createDefaultEventBuilder(event = PlayerError)
            .withPlayerContent()
            .withPlayerError(amaliaException = amaliaException)
            .build()
            .let(::dispatch)
    }

    private fun maybeDispatchPlayerPlayEvent() {
        if (isPlayerPlaySent.not()) {
            isPlayerPlaySent = true
            createDefaultEventBuilder(event = PlayerPlay)
                .withPlayerContent()
                .build()
                .let(::dispatch)
        }
    }

    private fun maybeResetPlayerPlayEvent(contentState: ContentState) {
        when (contentState) {
            is ContentState.Idle -> {
                // Content idle re-arms player_play only when the ad is idle too, so content
                // reported idle while an ad is fetching, buffering, ready, completed or failed
                // keeps the flag set.
                when (contentState.adState) {
                    is AdState.Ready,
                    is AdState.Error,
                    is AdState.Buffering,
                    is AdState.Completed,
                    is AdState.Fetching,
                    -> Unit // no-op

                    is AdState.Idle -> isPlayerPlaySent = false
                }
            }

            is ContentState.Completed -> isPlayerPlaySent = false

            is ContentState.Buffering,
            is ContentState.Error,
            is ContentState.Fetching,
            is ContentState.Ready,
            -> Unit // no-op
        }
    }

    private fun onMaybeTriggerBrandedContent(progress: Progress) {
        if (currentState.mediaSource.isBrandedContent()) {
            // Example: for branded content, position 14999 sends nothing, 15000 sends the event
            // and sets the flag, and later positions send nothing until reset; non-branded content
            // never sends it.
            if (progress.position >= BRANDED_CONTENT_THRESHOLD && (isBrandedContentIntervalSent.not())) {
                isBrandedContentIntervalSent = true
                createDefaultEventBuilder(event = PlayerBrandedContent15Secs)
                    .withPlayerContent()
                    .build()
                    .let(::dispatch)
            }
        }
    }

    companion object {
        private val HEARTBEAT_INTERVAL = 10.seconds

        /**
         * Compared with progress.position, so it is in the same unit as that position.
         */
        private const val BRANDED_CONTENT_THRESHOLD = 15000L
    }
}
