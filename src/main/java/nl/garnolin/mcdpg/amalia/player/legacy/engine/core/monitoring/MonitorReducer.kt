/*
 * Turns player lifecycle events into timed monitor measurements and exception reports. Production
 * fetch, ad loading and content loading each map to a named transaction, started by one method and
 * ended by a later result, ready or error method that must pass the same key. Two fields carry
 * state between calls: previousAdState filters repeated ad states until content completes, and
 * isPreparing links unprepared buffering to the next prepared ready event.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import java.util.HashMap
import nl.garnolin.mcdpg.amalia.model.Ad
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.monitoring.generic.EventStatus
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.call.SafeApiCallHttpException
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring.extension.getKey
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.platform.logging.LogLevel
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class MonitorReducer(
    private val monitor: Monitor,
    private val shouldLog: Boolean
) {
    /**
     * Last ad state that passed reportChanges; only its type is compared, and onContentCompleted
     * clears it.
     */
    private var previousAdState: AdState? = null
    /**
     * True between an unprepared buffering event and the first prepared ready event, so the
     * content measurement is ended at most once per start.
     */
    private var isPreparing: Boolean = false

    fun onStartFetchProduction(key: String) {
        monitor.startMeasurement(key, TRANSACTION_LOADING_PRODUCTION)
    }

    fun onStartFetchAdTag(key: String) {
        monitor.startMeasurement(key, TRANSACTION_LOADING_AD)
    }

    /**
     * HTTP failures end with their mapped status, other failures with ErrorInternal, and success
     * with Ok; a result that is neither Failure nor Success leaves the measurement open.
     */
    fun onFetchProductionResult(key: String, result: AmaliaResult<ProductionInfo>) {
        if (result is AmaliaResult.Failure) {
            result.e.let { exception ->
                if (exception is SafeApiCallHttpException) {
                    val status = exception.getEventStatus()
                    monitor.endMeasurement(
                        key,
                        TRANSACTION_LOADING_PRODUCTION,
                        status
                    )
                } else {
                    monitor.endMeasurement(
                        key,
                        TRANSACTION_LOADING_PRODUCTION,
                        EventStatus.Type.ErrorInternal
                    )
                }
            }
        } else if (result is AmaliaResult.Success<ProductionInfo>) {
            monitor.endMeasurement(key, TRANSACTION_LOADING_PRODUCTION, EventStatus.Type.Ok)
        }
    }

    /**
     * Only failures end the ad measurement here; after a successful tag fetch it stays open until
     * onAdReady or onAdError closes it.
     */
    fun onFetchAdTagResult(key: String, result: AmaliaResult<Ad.Target>) {
        if (result is AmaliaResult.Failure) {
            result.e.let { exception ->
                if (exception is SafeApiCallHttpException) {
                    val status = exception.getEventStatus()
                    monitor.endMeasurement(
                        key,
                        TRANSACTION_LOADING_AD,
                        status
                    )
                } else {
                    monitor.endMeasurement(
                        key,
                        TRANSACTION_LOADING_AD,
                        EventStatus.Type.ErrorInternal
                    )
                }
            }
        }
    }

    fun onAmaliaException(exception: AmaliaException) {
        // The exception's map is attached to the monitor before sending, so the report goes out
        // with it.
        monitor.addOthers(PROPERTY_EXCEPTION, exception.toMap())
        sendException(exception)
    }

    fun onUpdateMediaSource(
        src: AmaliaMediaSource?,
        adTagProperties: HashMap<String, Any?>
    ) {
        log("Monitor does not currently support tracking media source", LogLevel.ERROR)
    }

    fun onAdReady(key: String, adState: AdState) {
        // Ready events whose ad type matches the stored state are dropped, so the measurement ends
        // only for the first state of each type.
        reportChanges(adState) {
            monitor.endMeasurement(key, TRANSACTION_LOADING_AD, EventStatus.Type.Ok)
        }
    }

    /**
     * A null event, or one without an inner error, passes a null cause along with ErrorInternal.
     */
    fun onAdError(key: String, error: AdErrorEvent?) {
        monitor.endMeasurement(
            key,
            TRANSACTION_LOADING_AD,
            EventStatus.Type.ErrorInternal,
            error?.error?.cause
        )
    }

    fun onContentReady(state: ContentState) {
        val key = state.getKey()
        // A prepared state with no earlier unprepared buffering event has no open measurement, so
        // both checks are needed.
        if (state.isPrepared && isPreparing) {
            isPreparing = false
            monitor.endMeasurement(key, TRANSACTION_LOADING_CONTENT, EventStatus.Type.Ok)
        }
    }

    fun onContentBuffering(state: ContentState) {
        // Buffering after preparation is not measured; each unprepared buffering call starts a
        // content measurement under the state's key.
        if (!state.isPrepared) {
            isPreparing = true
            val key = state.getKey()
            monitor.startMeasurement(key, TRANSACTION_LOADING_CONTENT)
        }
    }

    fun onContentCompleted() {
        cleanup()
    }

    /**
     * Clearing the stored state lets the first ad state after content ends be reported even if its
     * type matches the last one.
     */
    private fun cleanup() {
        previousAdState = null
    }

    private fun sendException(exception: Exception) {
        if (shouldLog) log("[SentryTrackingManager] Send Exception $exception")
        monitor.sendException(exception)
    }

    @Suppress("TooGenericExceptionCaught")
    private fun reportChanges(
        adState: AdState,
        reportingBlock: () -> Unit
    ) {
        // With no stored state the block runs unless adState.type is itself null; the state is
        // stored only after the block, so a throwing block leaves the old state in place.
        if (previousAdState?.type == adState.type) {
            return
        }

        reportingBlock()
        previousAdState = adState
    }

    /**
     * A code of 404 becomes HttpCode(404, ErrorUnknown); a missing code gives plain ErrorUnknown.
     */
    private fun SafeApiCallHttpException.getEventStatus(): EventStatus {
        val statusCode = httpStatusCode
        return if (statusCode != null) {
            EventStatus.HttpCode(statusCode.toInt(), EventStatus.Type.ErrorUnknown)
        } else {
            EventStatus.Type.ErrorUnknown
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private companion object {
        @Deprecated("Replace this with AmaliaPlayerTrackingReducer")
        const val TRANSACTION_LOADING_AD = "LoadAndPlayAd"

        @Deprecated("Replace this with AmaliaPlayerTrackingReducer")
        const val TRANSACTION_LOADING_PRODUCTION = "GetProductionInfo"

        @Deprecated("Replace this with AmaliaPlayerTrackingReducer")
        const val TRANSACTION_LOADING_CONTENT = "LoadAndPlayContent"

        @Deprecated("Replace with AmaliaExternalTracking.EXTERNAL_TRACKING_DESTINATION")
        const val CONTEXT = "context"

        @Deprecated("Replace with AmaliaExternalTracking.EXTERNAL_TRACKING_DESTINATION")
        const val PROPERTY_SRC = "src"

        @Deprecated("Replace with AmaliaExternalTracking.EXTERNAL_TRACKING_DESTINATION")
        const val PROPERTY_PLAYBACK_OPTIONS = "playbackOptions"

        @Deprecated("Replace with AmaliaExternalTracking.EXTERNAL_TRACKING_DESTINATION")
        const val PROPERTY_SRC_EXTRA = "srcExtra"

        @Deprecated("Replace with AmaliaExternalTracking.EXTERNAL_TRACKING_DESTINATION")
        const val PROPERTY_AD_TAG_PROPERTIES = "adTagProperties"

        @Deprecated("Replace with AmaliaExternalTracking.EXTERNAL_TRACKING_DESTINATION")
        const val PROPERTY_PRODUCTION_INFO = "productionInfo"

        @Deprecated("Replace with AmaliaExternalTracking.EXTERNAL_TRACKING_DESTINATION")
        const val PROPERTY_MEDIA_ID = "mediaId"

        @Deprecated("Replace with AmaliaExternalTracking.EXTERNAL_TRACKING_DESTINATION")
        const val PROPERTY_THEME = "theme"

        @Deprecated("Replace with AmaliaExternalTracking.EXTERNAL_TRACKING_DESTINATION")
        const val PROPERTY_EXCEPTION = "exception"
    }
}
