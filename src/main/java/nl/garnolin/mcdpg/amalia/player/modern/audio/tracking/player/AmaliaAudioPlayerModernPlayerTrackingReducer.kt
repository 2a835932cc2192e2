/*
 * Turns one audio playable's player-state changes and control clicks into tracking events and
 * sends each through the dispatcher. onPlayerStateChanged is the main entry point. It records
 * progress, then hands the new playback state to the content or inactive handler, which compare it
 * with the previous currentState. It then stores the new state and may clear the play-sent flag. A
 * looping task sends a heartbeat every ten seconds. It starts on entering Playing, pauses on
 * entering Paused, and stops on completion, error, stop, release or unstarted, while flags keep
 * the started and play events from repeating until they are cleared.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.player

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerConfigState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrUnknown
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.AmaliaTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaExternalTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingEventName
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider
import nl.garnolin.mcdpg.amalia.util.kotlin.delaytask.AmaliaDelayedLoopableTask

/**
 * Handles all player-tracking logic for the audio-player.
 * Constructing strongly-typed tracking-events with the right properties.
 */
class AmaliaAudioPlayerModernPlayerTrackingReducer internal constructor(
    private val playable: AmaliaAudioPlayable,
    private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
    private val dispatcher: AmaliaTrackingDispatcher,
    private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
    amaliaDelayedLoopableTaskFactory: AmaliaDelayedLoopableTask.Factory
) {
    /**
     * Read once at construction and used for the session id and default parameters of every event.
     */
    private val trackingParameters: AmaliaAudioTrackingParameters = playable.trackingParameters
    /**
     * Computed once per reducer and given to the external-properties provider of every event.
     */
    private val trackingKey: String = trackingKeyFactory.create(playable)

    /**
     * Calls onHeartbeat every HEARTBEAT_INTERVAL with maxTimes set to Int.MAX_VALUE, so it loops
     * until stopped. It is only started, paused or stopped from the two playback-state handlers.
     */
    private val heartbeatRunner = amaliaDelayedLoopableTaskFactory.create(
        delay = HEARTBEAT_INTERVAL,
        maxTimes = Int.MAX_VALUE,
        task = ::onHeartbeat
    )

    // Keep track of progress via instance-state
    private var currentProgress: AmaliaProgress = AmaliaProgress.Unknown

    // Flag used to guard initializing functionality; can mean audio actually started after buffering
    private var isAudioStartedSent = false

    /**
     * Lets PlayerPlay fire on the first Playing state. Unlike isAudioStartedSent, reset() does not
     * clear it; only maybeResetPlayerPlayEvent does, on Completed or Inactive states.
     */
    private var isPlayerPlaySent = false

    // Flag used to track if a seek just happened.
    private var afterSeek = false

    // Keep track of current state; initially default
    private var currentState: AmaliaAudioPlayerState =
        AmaliaAudioPlayerState(
            mediaId = playable.mediaId,
            playerConfigState = AmaliaAudioPlayerConfigState(
                volume = AmaliaPlayerVolume(1f),
                speed = AmaliaPlayerSpeed(1f)
            ),
            playbackState = AmaliaAudioPlayerPlaybackState.Inactive.Unstarted()
        )

    /**
     * Each builder takes currentState and currentProgress as they are at call time. During
     * onPlayerStateChanged, progress is already updated but currentState still holds the previous
     * state, so events fired during a transition carry the new progress with the old state.
     */
    private fun createDefaultEventBuilder(
        eventName: AmaliaPlayerTrackingEventName
    ): AmaliaAudioPlayerModernPlayerTrackingEventBuilder =
        AmaliaAudioPlayerModernPlayerTrackingEventBuilder(
            name = eventName,
            sessionId = trackingParameters.sessionId,
            playable = playable,
            playerState = currentState,
            progress = currentProgress,
            externalPropertiesProvider = AmaliaExternalTrackingPropertiesProvider(trackingKey),
            trackingSceneProvider = trackingSceneProvider
        ).apply {
            // Origin and default parameters are applied to every event; callers then add player
            // content, and an error for PlayerError, before calling build.
            withOrigin(AmaliaTrackingEventOrigin.AudioPlayer)
            withDefaultParameters(
                playbackType = playable.type,
                trackingParameters = trackingParameters
            )
        }

    /**
     * Every event is converted with toMCDPGTrackingEvent before it reaches the dispatcher.
     */
    private fun dispatch(event: AmaliaPlayerTrackingEvent) {
        dispatcher.dispatch(event.toMCDPGTrackingEvent())
    }

    /**
     * Sends PlayerPlay only while the flag is false. For example, Playing, Paused, Playing sends
     * it once, and again only after a Completed or Inactive state has cleared the flag.
     */
    private fun maybeDispatchPlayerPlayEvent() {
        if (!isPlayerPlaySent) {
            isPlayerPlaySent = true
            dispatch(createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerPlay).withPlayerContent().build())
        }
    }

    /**
     * The when over every playback state is exhaustive. Mid-playback content states keep the flag,
     * while Completed and all Inactive states clear it. An Error does not clear it, even though
     * reset() runs for Error.
     */
    private fun maybeResetPlayerPlayEvent(state: AmaliaAudioPlayerPlaybackState) {
        when (state) {
            is AmaliaAudioPlayerPlaybackState.Content.Buffering,
            is AmaliaAudioPlayerPlaybackState.Content.Seeking,
            is AmaliaAudioPlayerPlaybackState.Content.Error,
            is AmaliaAudioPlayerPlaybackState.Content.Paused,
            is AmaliaAudioPlayerPlaybackState.Content.Playing -> Unit

            is AmaliaAudioPlayerPlaybackState.Content.Completed,
            is AmaliaAudioPlayerPlaybackState.Inactive.Released,
            is AmaliaAudioPlayerPlaybackState.Inactive.Stopped,
            is AmaliaAudioPlayerPlaybackState.Inactive.Unstarted -> isPlayerPlaySent = false
        }
    }

    /**
     * Sends PlayerStarted once until reset() clears the flag, which happens on Completed, Error,
     * Stopped, Released and Unstarted.
     */
    private fun onAudioMaybeStarted() {
        if (isAudioStartedSent) return
        isAudioStartedSent = true
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerStarted)
                .withPlayerContent()
                .build()
        )
    }

    /**
     * Each guard compares against currentState, which at this point still holds the previous
     * state, so only a change into a state triggers its side effects.
     */
    private fun onContentPlaybackStateChanged(
        playbackState: AmaliaAudioPlayerPlaybackState.Content
    ) {
        when (playbackState) {
            is AmaliaAudioPlayerPlaybackState.Content.Completed -> {
                // Sends PlayerEnded using the progress from this state, then clears progress and
                // the started flag and ends the heartbeat loop.
                onPlayerStateEnded()
                reset()
                heartbeatRunner.stop()
            }

            is AmaliaAudioPlayerPlaybackState.Content.Error -> {
                // Only a fatal exception produces PlayerError, but a non-fatal one still resets
                // and stops the heartbeat.
                onAmaliaException(playbackState.exception)
                reset()
                heartbeatRunner.stop()
            }

            is AmaliaAudioPlayerPlaybackState.Content.Paused -> {
                // If the player was already paused and we get paused again, ignore.
                if (currentState.playbackState !is AmaliaAudioPlayerPlaybackState.Content.Paused) {
                    // Repeated Paused updates leave the already paused heartbeat alone.
                    heartbeatRunner.pause()
                }
            }

            is AmaliaAudioPlayerPlaybackState.Content.Playing -> {
                // If the player was already playing and we get play again, ignore.
                if (currentState.playbackState !is AmaliaAudioPlayerPlaybackState.Content.Playing) {
                    // Starts the heartbeat only when entering Playing. Buffering, Playing, Paused,
                    // Playing therefore starts, pauses and restarts it.
                    heartbeatRunner.start()
                }
                // Both calls are flag-guarded, so repeated or resumed Playing states send nothing
                // further until a reset.
                onAudioMaybeStarted()
                maybeDispatchPlayerPlayEvent()
            }

            is AmaliaAudioPlayerPlaybackState.Content.Seeking -> {
                // If the player was already seeking and we get seeking again, ignore.
                if (currentState.playbackState !is AmaliaAudioPlayerPlaybackState.Content.Seeking) {
                    // PlayerSeeked is sent once per entry into Seeking, not for each Seeking
                    // update.
                    onContentSeeked()
                }
            }

            is AmaliaAudioPlayerPlaybackState.Content.Buffering -> Unit
        }
    }

    /**
     * Adds the exception to the event through withPlayerError.
     */
    private fun onFatalError(amaliaException: AmaliaException) {
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerError)
                .withPlayerContent()
                .withPlayerError(amaliaException)
                .build()
        )
    }

    /**
     * Invoked by heartbeatRunner, so each heartbeat reports whatever state and progress were last
     * recorded.
     */
    internal fun onHeartbeat() {
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerHeartbeat).withPlayerContent().build()
        )
    }

    /**
     * Stopped and Released send PlayerStop only when coming from a content state. Stopped followed
     * by Released sends it once, and Unstarted never sends it.
     */
    private fun onInactivePlaybackStateChanged(
        playbackState: AmaliaAudioPlayerPlaybackState.Inactive
    ) {
        when (playbackState) {
            is AmaliaAudioPlayerPlaybackState.Inactive.Stopped,
            is AmaliaAudioPlayerPlaybackState.Inactive.Released -> {
                // If we were not in the inactive state yet, and we get released/stopped, we send stop.
                if (currentState.playbackState !is AmaliaAudioPlayerPlaybackState.Inactive) {
                    onRelease()
                }
                reset()
                heartbeatRunner.stop()
            }

            is AmaliaAudioPlayerPlaybackState.Inactive.Unstarted -> {
                reset()
                heartbeatRunner.stop()
            }
        }
    }

    /**
     * Only called when the value differs from the stored one.
     */
    private fun onProgressChanged(progress: AmaliaProgress) {
        currentProgress = progress
    }

    /**
     * Leaves isPlayerPlaySent and currentState untouched; those are handled in
     * onPlayerStateChanged.
     */
    private fun reset() {
        currentProgress = AmaliaProgress.Unknown
        isAudioStartedSent = false
    }

    // Player events
    fun onAmaliaException(amaliaException: AmaliaException) {
        // Non-fatal exceptions send nothing.
        if (amaliaException.isFatal) {
            onFatalError(amaliaException)
        }
    }

    /**
     * Also reached from the Seeking handler; each call dispatches its own PlayerSeeked.
     */
    fun onContentSeeked() {
        afterSeek = true
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerSeeked)
                .withPlayerContent()
                .build()
        )
    }

    // UI Control events
    fun onControlClicked(control: Control) {
        // Notification variants map to the same events as the in-app controls; every other control
        // is ignored.
        when (control) {
            Control.Play,
            Control.NotificationPlay -> onPlayClicked()

            Control.Pause,
            Control.NotificationPause -> onPauseClicked()

            Control.SkipToPrevious -> onSkipToPreviousClicked()

            Control.SkipToNext -> onSkipToNextClicked()

            else -> Unit
        }
    }

    fun onPauseClicked() {
        dispatch(createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerPause).withPlayerContent().build())
    }

    /**
     * A play click sends PlayerResume, separate from the PlayerPlay that playback state triggers.
     */
    fun onPlayClicked() {
        dispatch(createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerResume).withPlayerContent().build())
    }

    fun onPlayerStateChanged(playerState: AmaliaAudioPlayerState) {
        // Progress is stored before the handlers run so their events include it; Completed, Error
        // and Inactive handlers then set it back to Unknown through reset().
        if (currentProgress != playerState.playbackState.getProgressOrUnknown()) {
            onProgressChanged(playerState.playbackState.getProgressOrUnknown())
        }
        when (val playbackState = playerState.playbackState) {
            is AmaliaAudioPlayerPlaybackState.Content -> onContentPlaybackStateChanged(playbackState)
            is AmaliaAudioPlayerPlaybackState.Inactive -> onInactivePlaybackStateChanged(playbackState)
        }
        // Stored only after the handlers, so their transition guards see the previous state.
        currentState = playerState
        // Runs after currentState is updated, using the new playback state.
        maybeResetPlayerPlayEvent(playerState.playbackState)
    }

    /**
     * Also called internally when the content completes.
     */
    fun onPlayerStateEnded() {
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerEnded)
                .withPlayerContent()
                .build()
        )
    }

    /**
     * Also called internally on the first move from content into Stopped or Released.
     */
    fun onRelease() {
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.PlayerStop)
                .withPlayerContent()
                .build()
        )
    }

    /**
     * Sent for SkipToNext control clicks.
     */
    fun onSkipToNextClicked() {
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.SkipToNext)
                .withPlayerContent()
                .build()
        )
    }

    /**
     * Sent for SkipToPrevious control clicks.
     */
    fun onSkipToPreviousClicked() {
        dispatch(
            createDefaultEventBuilder(AmaliaPlayerTrackingEventName.SkipToPrevious)
                .withPlayerContent()
                .build()
        )
    }

    /**
     * Holds the shared dependencies and builds one reducer per playable, each with its own
     * heartbeat task, flags and tracking key.
     */
    class Factory internal constructor(
        private val dispatcher: AmaliaTrackingDispatcher,
        private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider,
        private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
        private val amaliaDelayedLoopableTaskFactory: AmaliaDelayedLoopableTask.Factory
    ) {
        fun create(playable: AmaliaAudioPlayable): AmaliaAudioPlayerModernPlayerTrackingReducer =
            AmaliaAudioPlayerModernPlayerTrackingReducer(
                playable = playable,
                trackingKeyFactory = trackingKeyFactory,
                dispatcher = dispatcher,
                trackingSceneProvider = trackingSceneProvider,
                amaliaDelayedLoopableTaskFactory = amaliaDelayedLoopableTaskFactory
            )
    }

    companion object {
        /**
         * Interval between PlayerHeartbeat events while the heartbeat is running.
         */
        private val HEARTBEAT_INTERVAL = 10.toDuration(DurationUnit.SECONDS)
    }
}
