/*
 * Turns ad events from the IMA SDK and ad-player state changes into AdState values held on the
 * shared StateMachine. Each handler builds a new AdState, usually through a from(...) factory
 * seeded with the current stateMachine.adState, and passes it to emitState. emitState publishes a
 * cloned state carrying that adState, but only when it differs from the current one. onAdEvent
 * also updates stateMachine.adProgress on AD_PROGRESS and stamps every resulting state with the
 * event type name.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state

import androidx.media3.common.Player

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent

import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaImaException
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

class AdStateReducer(val stateMachine: StateMachine) {
    /**
     * Skips the write when the new AdState compares equal to the current one, so an unchanged
     * state is not replaced. Otherwise it clones the whole state and swaps in only adState,
     * leaving the other fields as they were.
     */
    private fun emitState(state: AdState) {
        if (stateMachine.adState != state) {
            stateMachine.state = stateMachine.state.clone().apply { adState = state }
        }
    }

    /**
     * When an exception is given, writes an error line and its stack trace before the tagged event
     * line; without one, only the event line is written.
     */
    fun logEvent(event: String, exception: Exception? = null) {
        exception?.let {
            log("Event error: $event")
            exception.printStackTrace()
        }
        log("[AdEvent]: $event")
    }

    /**
     * A null event still moves the state to Error with the message "Unknown". Only a non-null
     * event is forwarded to stateMachine.onException, wrapped as AmaliaImaException.
     */
    fun onAdErrorEvent(adError: AdErrorEvent?) {
        emitState(
            AdState.Error.from(
                adError?.error?.localizedMessage ?: "Unknown",
                stateMachine.adState.clone(),
            ),
        )
        adError?.let { stateMachine.onException(AmaliaImaException(it.error)) }
    }

    fun onAdEvent(adEvent: AdEvent) {
        // Starts from a clone, so branches that only flip isPlaying (PAUSED, RESUMED) change a
        // copy rather than the state the machine holds. Branches that change the phase replace it
        // with a from(...) value instead.
        var newAdState: AdState = stateMachine.adState.clone()

        // Reads position and length from the ad player at the moment of the event and also forces
        // the phase to Ready, so a progress tick after buffering brings the state back to Ready.
        fun handleAdProgress() {
            stateMachine.adProgress =
                Progress(
                    Progress.Type.Ad,
                    stateMachine.playerManager.adPlayerManager.position,
                    stateMachine.playerManager.adPlayerManager.length,
                )
            newAdState = AdState.Ready.from(stateMachine.adState)
        }

        // Event types that are only logged keep the cloned state, so the only change they make is
        // the adEvent name stamped after this block.
        when (adEvent.type) {
            AdEvent.AdEventType.LOADED -> {
                logEvent("LOADED")
            }

            AdEvent.AdEventType.AD_PROGRESS -> {
                handleAdProgress()
            }

            AdEvent.AdEventType.AD_BUFFERING -> {
                logEvent("AD_BUFFERING")
                newAdState = AdState.Buffering.from(stateMachine.adState)
            }

            AdEvent.AdEventType.AD_BREAK_READY -> {
                logEvent("AD_BREAK_READY")
            }

            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                logEvent("ALL_AD_COMPLETED")
                newAdState = AdState.Completed.from(stateMachine.adState)
            }

            AdEvent.AdEventType.AD_BREAK_STARTED -> {
                logEvent("AD_BREAK_STARTED")
                newAdState = AdState.Ready.from(stateMachine.adState)
            }

            AdEvent.AdEventType.AD_BREAK_ENDED -> {
                logEvent("AD_BREAK_ENDED")
                // A break end is treated as completion with playback stopped. isPlaying is set
                // after from(...), so the false value is the one kept.
                newAdState = AdState.Completed.from(stateMachine.adState)
                (newAdState as AdState).isPlaying = false
            }

            AdEvent.AdEventType.AD_BREAK_FETCH_ERROR -> {
                // adData is only logged; the state message is fixed text. Unlike onAdErrorEvent,
                // nothing is passed to stateMachine.onException.
                logEvent("AD_BREAK_FETCH_ERROR ${adEvent.adData}")
                newAdState =
                    AdState.Error.from(
                        "Ad Break Fetch Error",
                        stateMachine.adState,
                    )
            }

            AdEvent.AdEventType.AD_PERIOD_STARTED -> {
                logEvent("AD_PERIOD_STARTED")
            }

            AdEvent.AdEventType.AD_PERIOD_ENDED -> {
                logEvent("AD_PERIOD_ENDED")
            }

            AdEvent.AdEventType.CLICKED -> {
                logEvent("CLICKED")
            }

            // Unlike the other branches, COMPLETED moves to Completed without logging.
            AdEvent.AdEventType.COMPLETED -> {
                newAdState = AdState.Completed.from(stateMachine.adState)
            }

            AdEvent.AdEventType.CUEPOINTS_CHANGED -> {
                logEvent("CUEPOINTS_CHANGED")
            }

            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                logEvent("CONTENT_PAUSE_REQUESTED")
            }

            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                logEvent("CONTENT_RESUME_REQUESTED")
            }

            AdEvent.AdEventType.FIRST_QUARTILE -> {
                logEvent("FIRST_QUARTILE")
            }

            AdEvent.AdEventType.LOG -> {
                logEvent("LOG")
            }

            AdEvent.AdEventType.MIDPOINT -> {
                logEvent("MIDPOINT")
            }

            AdEvent.AdEventType.PAUSED -> {
                logEvent("PAUSED")
                (newAdState as AdState).isPlaying = false
            }

            AdEvent.AdEventType.RESUMED -> {
                logEvent("RESUMED")
                (newAdState as AdState).isPlaying = true
            }

            AdEvent.AdEventType.SKIPPABLE_STATE_CHANGED -> {
                logEvent("SKIPPABLE_STATE_CHANGED")
            }

            AdEvent.AdEventType.SKIPPED -> {
                logEvent("SKIPPED")
                newAdState = AdState.Completed.from(stateMachine.adState)
            }

            // STARTED sets both the Ready phase and isPlaying true, whereas AD_BREAK_STARTED sets
            // Ready without touching isPlaying.
            AdEvent.AdEventType.STARTED -> {
                logEvent("STARTED")
                newAdState = AdState.Ready.from(stateMachine.adState)
                (newAdState as AdState).isPlaying = true
            }

            AdEvent.AdEventType.TAPPED -> {
                logEvent("TAPPED")
            }

            AdEvent.AdEventType.ICON_TAPPED -> {
                logEvent("ICON_TAPPED")
            }

            AdEvent.AdEventType.ICON_FALLBACK_IMAGE_CLOSED -> {
                logEvent("ICON_FALLBACK_IMAGE_CLOSED")
            }

            AdEvent.AdEventType.THIRD_QUARTILE -> {
                logEvent("THIRD_QUARTILE")
            }

            else -> {
                // no-op
            }
        }
        // Every event, handled or not, records its type name on the state before emitting, so the
        // last event type is visible on the published state.
        newAdState = (newAdState as AdState).apply { this.adEvent = adEvent.type.toString() }
        emitState(newAdState as AdState)
    }

    fun onAdPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
        // Maps media3 playback states. READY gives Ready with isPlaying following playWhenReady,
        // so ready but paused yields isPlaying false. BUFFERING gives Buffering, and IDLE or ENDED
        // leave the ad state unchanged.
        when (playbackState) {
            Player.STATE_READY -> {
                AdState.Ready.from(stateMachine.adState.clone()).apply {
                    isPlaying = playWhenReady
                }.also {
                    emitState(it)
                }
            }

            Player.STATE_BUFFERING -> {
                emitState(
                    AdState.Buffering.from(stateMachine.adState.clone()),
                )
            }

            else -> {
                // no-op
            }
        }
    }

    /**
     * onAdStopped and reset both replace the previous ad state with a newly constructed Idle
     * instead of deriving it from the current one.
     */
    fun onAdStopped() {
        emitState(AdState.Idle())
    }

    fun onAdsLoaded(event: AdsManagerLoadedEvent) {
        // no-op
    }

    /**
     * Consent failure is reported as an Error with a fixed message, built on a clone of the
     * current ad state; no exception is forwarded.
     */
    fun onInsufficientConsentGiven() {
        emitState(AdState.Error.from("Insufficient Consent Given", stateMachine.adState.clone()))
    }

    /**
     * Moves to Fetching, seeded from a clone of the current ad state.
     */
    fun onPrepare() {
        emitState(
            AdState.Fetching.from(
                stateMachine.adState.clone(),
            ),
        )
    }

    fun reset() {
        emitState(AdState.Idle())
    }
}
