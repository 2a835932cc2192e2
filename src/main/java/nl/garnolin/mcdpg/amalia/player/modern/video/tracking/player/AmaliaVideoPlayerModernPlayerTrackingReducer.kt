/*
 * Turns video player state snapshots, ad events, control clicks and exceptions into tracking
 * events that are handed to the dispatcher. The main entry is onPlayerStateChanged. It records
 * progress, routes the new playback state by kind (ad, content or inactive) and compares it with
 * the previous snapshot kept in currentState. It then stores the snapshot and decides whether the
 * one-time play event may fire again. Every event is built from currentState and currentProgress
 * at the moment it is created. A looping heartbeat task is started, paused and stopped by content
 * and inactive transitions, and a nested Factory picks the session id for each playable.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.tracking.player

import com.google.ads.interactivemedia.v3.api.AdEvent

import kotlin.time.Duration.Companion.seconds

import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrUnknown
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerConfigState
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerPlaybackState.AdPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.video.model.AmaliaVideoPlayerState
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaExternalTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider
import nl.garnolin.mcdpg.amalia.util.kotlin.delaytask.AmaliaDelayedLoopableTask

/**
 * One instance serves one playable; all its events share the same sessionId and tracking key.
 */
@Suppress("TooManyFunctions")
internal class AmaliaVideoPlayerModernPlayerTrackingReducer(
    private val playable: AmaliaVideoPlayable,
    private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
    private val dispatcher: MCDPGTrackingDispatcher,
    private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
    amaliaDelayedLoopableTaskFactory: AmaliaDelayedLoopableTask.Factory,
    private val sessionId: String,
) {
    /**
     * The key is created once from the playable; each event builder wraps it in a fresh external
     * properties provider.
     */
    private val trackingKey = trackingKeyFactory.create(playable)
    /**
     * Set by onContentSeeked and consumed by onRenderedFirstFrame, so the frame rendered after a
     * seek is not reported as PlayerStarted.
     */
    private var afterSeek = false

    /**
     * Calls onHeartbeat every HEARTBEAT_INTERVAL with the repeat limit set to the largest Int;
     * state handlers start, pause and stop it.
     */
    private val heartbeatRunner = amaliaDelayedLoopableTaskFactory.create(
        delay = HEARTBEAT_INTERVAL,
        maxTimes = Int.MAX_VALUE,
        task = ::onHeartbeat,
    )

    /**
     * Both start out empty, so the first Playing snapshot differs from currentState and counts as
     * a transition that starts the heartbeat.
     */
    private var currentProgress: AmaliaProgress = AmaliaProgress.Unknown
    private var currentState = AmaliaVideoPlayerState(
        mediaId = playable.mediaId,
        playerConfigState = AmaliaVideoPlayerConfigState(
            volume = AmaliaPlayerVolume(1f),
        ),
        playbackState = AmaliaVideoPlayerPlaybackState.Inactive.Unstarted(),
    )

    /**
     * During onPlayerStateChanged, progress is updated before routing but currentState only after
     * it. Events dispatched while routing therefore carry the new progress but the previous
     * snapshot's state.
     */
    private fun createDefaultEventBuilder(eventName: AmaliaPlayerTrackingEventName) =
        AmaliaVideoPlayerModernPlayerTrackingEventBuilder(
            name = eventName,
            sessionId = sessionId,
            playable = playable,
            playerState = currentState,
            progress = currentProgress,
            externalPropertiesProvider = AmaliaExternalTrackingPropertiesProvider(trackingKey),
            trackingSceneProvider = trackingSceneProvider,
        ).apply {
            // Every event from this reducer is tagged as coming from the video player, then gets
            // the builder's default parameters.
            withOrigin(origin = AmaliaTrackingEventOrigin.VideoPlayer)
            withDefaultParameters()
        }

    private fun dispatch(event: AmaliaPlayerTrackingEvent) {
        dispatcher.dispatch(event.toMCDPGTrackingEvent())
    }

    /**
     * Guards PlayerPlay so it is sent once per playback run until maybeResetPlayerPlayEvent clears
     * it.
     */
    private var isPlayerPlaySent = false
    private fun maybeDispatchPlayerPlayEvent() {
        if (!isPlayerPlaySent) {
            isPlayerPlaySent = true
            dispatch(
                createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerPlay)
                    .withPlayerContent()
                    .build(),
            )
        }
    }

    /**
     * Clears the guard only for Content.Completed and every Inactive state. For example, Playing →
     * Paused → Playing sends PlayerPlay once, while Playing → Completed → Playing sends it twice.
     * Ad states never clear the guard, so a play event fired by an ad also covers the content that
     * follows.
     */
    private fun maybeResetPlayerPlayEvent(state: AmaliaVideoPlayerPlaybackState) {
        if (when (state) {
                is AdPlaybackState -> false
                is AmaliaVideoPlayerPlaybackState.Content -> when (state) {
                    is AmaliaVideoPlayerPlaybackState.Content.Buffering -> false
                    is AmaliaVideoPlayerPlaybackState.Content.Seeking -> false
                    is AmaliaVideoPlayerPlaybackState.Content.Completed -> true
                    is AmaliaVideoPlayerPlaybackState.Content.Error -> false
                    is AmaliaVideoPlayerPlaybackState.Content.Paused -> false
                    is AmaliaVideoPlayerPlaybackState.Content.Playing -> false
                }
                is AmaliaVideoPlayerPlaybackState.Inactive -> when (state) {
                    is AmaliaVideoPlayerPlaybackState.Inactive.Released -> true
                    is AmaliaVideoPlayerPlaybackState.Inactive.Stopped -> true
                    is AmaliaVideoPlayerPlaybackState.Inactive.Unstarted -> true
                }
            }
        ) {
            isPlayerPlaySent = false
        }
    }

    private fun onAdEnded() {
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.AdEnded)
                .withPlayerContent()
                .build(),
        )
    }

    /**
     * Only a playing ad matters here: it can send PlayerPlay before any content has played.
     */
    private fun onAdPlaybackStateChanged(playbackState: AdPlaybackState) {
        when (playbackState) {
            is AdPlaybackState.Completed -> {}
            is AdPlaybackState.Error -> {}
            is AdPlaybackState.Fetching -> {}
            is AdPlaybackState.Buffering -> {}
            is AdPlaybackState.Paused -> {}
            is AdPlaybackState.Playing -> maybeDispatchPlayerPlayEvent()
        }
    }

    private fun onAdStarted() {
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.AdStarted)
                .withPlayerContent()
                .build(),
        )
    }

    /**
     * Several handlers compare with currentState, which still holds the previous snapshot, so
     * repeated snapshots of the same state do not repeat their side effects.
     */
    private fun onContentPlaybackStateChanged(playbackState: AmaliaVideoPlayerPlaybackState.Content) {
        when (playbackState) {
            is AmaliaVideoPlayerPlaybackState.Content.Buffering -> {}
            is AmaliaVideoPlayerPlaybackState.Content.Seeking -> if (currentState.playbackState !is AmaliaVideoPlayerPlaybackState.Content.Seeking) {
                // PlayerSeeked is sent only on entering Seeking, not for each further Seeking
                // snapshot.
                onContentSeeked()
            }

            is AmaliaVideoPlayerPlaybackState.Content.Completed -> {
                // PlayerEnded is dispatched before reset, so it still carries the last reported
                // progress.
                onPlayerStateEnded()
                reset()
                heartbeatRunner.stop()
            }

            is AmaliaVideoPlayerPlaybackState.Content.Error -> {
                // Going through onAmaliaException means only fatal exceptions send PlayerError;
                // reset and stopping the heartbeat happen either way.
                onAmaliaException(amaliaException = playbackState.exception)
                reset()
                heartbeatRunner.stop()
            }

            is AmaliaVideoPlayerPlaybackState.Content.Paused -> {
                if (currentState.playbackState !is AmaliaVideoPlayerPlaybackState.Content.Paused) {
                    // The heartbeat pauses only on the move into Paused, not on each repeated
                    // Paused snapshot.
                    heartbeatRunner.pause()
                }
            }

            is AmaliaVideoPlayerPlaybackState.Content.Playing -> {
                if (currentState.playbackState !is AmaliaVideoPlayerPlaybackState.Content.Playing) {
                    // Paused → Playing restarts the heartbeat; Playing → Playing leaves it
                    // running.
                    heartbeatRunner.start()
                }

                // Runs on every Playing snapshot; the guard keeps it to one PlayerPlay.
                maybeDispatchPlayerPlayEvent()
            }
        }
    }

    private fun onFatalError(amaliaException: AmaliaException) {
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerError)
                .withPlayerContent()
                .withPlayerError(amaliaException)
                .build(),
        )
    }

    private fun onHeartbeat() {
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerHeartbeat)
                .withPlayerContent()
                .build(),
        )
    }

    private fun onInactivePlaybackStateChanged(playbackState: AmaliaVideoPlayerPlaybackState.Inactive) {
        when (playbackState) {
            is AmaliaVideoPlayerPlaybackState.Inactive.Released -> {
                // PlayerStop is sent only when leaving a content or ad state; Stopped → Released
                // sends nothing more, though cleanup still runs.
                if (currentState.playbackState !is AmaliaVideoPlayerPlaybackState.Inactive) {
                    onRelease()
                }
                reset()
                heartbeatRunner.stop()
            }

            is AmaliaVideoPlayerPlaybackState.Inactive.Stopped -> {
                if (currentState.playbackState !is AmaliaVideoPlayerPlaybackState.Inactive) {
                    onRelease()
                }
                reset()
                heartbeatRunner.stop()
            }

            is AmaliaVideoPlayerPlaybackState.Inactive.Unstarted -> {
                // Unstarted sends no event and only clears progress and stops the heartbeat.
                reset()
                heartbeatRunner.stop()
            }
        }
    }

    private fun onMaybeTriggerBrandedContent(progress: AmaliaProgress) {
        // Branded content tracking currently does nothing
    }

    private fun onMute() {
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerMute)
                .withPlayerContent()
                .build(),
        )
    }

    /**
     * Called only when progress differs from the stored value; later events read the stored value.
     */
    private fun onProgressChanged(progress: AmaliaProgress) {
        currentProgress = progress
        onMaybeTriggerBrandedContent(progress)
    }

    private fun onUnmute() {
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerUnmute)
                .withPlayerContent()
                .build(),
        )
    }

    /**
     * VolumeOn and VolumeOnAlt both report an unmute; other controls are ignored.
     */
    private fun onVolumeControlClicked(control: Control) {
        when (control) {
            Control.VolumeOff -> onMute()
            Control.VolumeOn -> onUnmute()
            Control.VolumeOnAlt -> onUnmute()
            else -> {}
        }
    }

    /**
     * Leaves isPlayerPlaySent and afterSeek untouched; events after this report Unknown progress
     * until a new value arrives.
     */
    private fun reset() {
        currentProgress = AmaliaProgress.Unknown
        isBrandedContentIntervalSent = false
    }

    /**
     * Only STARTED and COMPLETED ad events are tracked; all other types are ignored.
     */
    fun onAdEvent(adEvent: AdEvent.AdEventType) {
        when (adEvent) {
            AdEvent.AdEventType.STARTED -> onAdStarted()
            AdEvent.AdEventType.COMPLETED -> onAdEnded()
            else -> {}
        }
    }

    fun onAmaliaException(amaliaException: AmaliaException) {
        // Non-fatal exceptions produce no event.
        if (amaliaException.isFatal) {
            onFatalError(amaliaException)
        }
    }

    /**
     * Public so callers can report a seek directly; state routing also calls it on entering
     * Seeking.
     */
    fun onContentSeeked() {
        afterSeek = true
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerSeeked)
                .withPlayerContent()
                .build(),
        )
    }

    /**
     * Notification play and pause map to the same events as the in-player buttons; other controls
     * are ignored.
     */
    fun onControlClicked(control: Control) {
        when (control) {
            Control.Play -> onPlayClicked()
            Control.NotificationPlay -> onPlayClicked()
            Control.Pause -> onPauseClicked()
            Control.NotificationPause -> onPauseClicked()
            Control.VolumeOff -> onVolumeControlClicked(control)
            Control.VolumeOn -> onVolumeControlClicked(control)
            Control.VolumeOnAlt -> onVolumeControlClicked(control)
            else -> {}
        }
    }

    fun onPauseClicked() {
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerPause)
                .withPlayerContent()
                .build(),
        )
    }

    fun onPlayClicked() {
        // A play click is reported as PlayerResume; the first-play event comes from state changes
        // instead.
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerResume)
                .withPlayerContent()
                .build(),
        )
    }

    fun onPlayerStateChanged(playerState: AmaliaVideoPlayerState) {
        // The progress check comes first so that events dispatched while routing already carry the
        // new progress.
        val progress = playerState.playbackState.getProgressOrUnknown()
        if (currentProgress != progress) {
            onProgressChanged(progress = progress)
        }
        when (val playbackState = playerState.playbackState) {
            is AdPlaybackState -> onAdPlaybackStateChanged(playbackState = playbackState)
            is AmaliaVideoPlayerPlaybackState.Content -> onContentPlaybackStateChanged(playbackState = playbackState)
            is AmaliaVideoPlayerPlaybackState.Inactive -> onInactivePlaybackStateChanged(playbackState = playbackState)
        }
        // Storing the snapshot only after routing is what lets the handlers compare against the
        // previous state.
        currentState = playerState
        // This uses the new state, so after Completed or any Inactive state the next Playing
        // snapshot sends PlayerPlay again.
        maybeResetPlayerPlayEvent(state = playerState.playbackState)
    }

    fun onPlayerStateEnded() {
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerEnded)
                .withPlayerContent()
                .build(),
        )
    }

    /**
     * Reported as PlayerStop; state routing calls it when playback becomes Stopped or Released.
     */
    fun onRelease() {
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerStop)
                .withPlayerContent()
                .build(),
        )
    }

    fun onRenderedFirstFrame() {
        // PlayerStarted is suppressed for the first frame after a seek.
        if (!afterSeek) {
            dispatch(
                createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerStarted)
                    .withPlayerContent()
                    .build(),
            )
        }
        // Cleared in every case, so one seek suppresses exactly one PlayerStarted.
        afterSeek = false
    }

    /**
     * Holds the shared collaborators and builds one reducer per playable.
     */
    class Factory(
        private val dispatcher: MCDPGTrackingDispatcher,
        private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
        private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
        private val sessionIdFactory: AmaliaPlayerModernSessionIdProvider,
        private val amaliaDelayedLoopableTaskFactory: AmaliaDelayedLoopableTask.Factory,
    ) {
        fun create(playable: AmaliaVideoPlayable) = create(
            playable = playable,
            trackingKeyFactory = trackingKeyFactory,
            sessionId = playable.trackingParameters?.sessionId ?: sessionIdFactory.new(),
        )

        private fun create(playable: AmaliaVideoPlayable, trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory, sessionId: String) = AmaliaVideoPlayerModernPlayerTrackingReducer(
            playable = playable,
            trackingKeyFactory = trackingKeyFactory,
            dispatcher = dispatcher,
            trackingSceneProvider = trackingSceneProvider,
            amaliaDelayedLoopableTaskFactory = amaliaDelayedLoopableTaskFactory,
            sessionId = sessionId,
        )
    }

    /**
     * Cleared by reset together with progress.
     */
    private var isBrandedContentIntervalSent = false

    companion object {
        private const val BRANDED_CONTENT_THRESHOLD = 15_000L
        /**
         * Delay between heartbeat events while content is playing.
         */
        private val HEARTBEAT_INTERVAL = 10.seconds
    }
}
