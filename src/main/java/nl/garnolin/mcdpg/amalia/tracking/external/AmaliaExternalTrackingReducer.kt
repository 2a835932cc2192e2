/*
 * Sends a production's video-start tracking URL once per playback. The first rendered frame
 * triggers the request, and a Completed, Idle or Error content state re-arms it. setProductionInfo
 * must run before that frame. With no production info, no tracking, or a null or empty URL,
 * nothing is sent, yet the start flag is still set until the next re-arming state. Requests run on
 * the IO dispatcher and their results are ignored.
 */
package nl.garnolin.mcdpg.amalia.tracking.external

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.model.ProductionInfoTracking
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState

internal class AmaliaExternalTrackingReducer(
    internal val api: AmaliaExternalTrackingApi,
    private val ioDispatcher: CoroutineDispatcher
) {

    private var currentProductionInfo: ProductionInfo? = null
    private var isStartTriggered = false
    /**
     * Each access builds a new scope with its own job, so no shared job holds or cancels the
     * launched requests.
     */
    private val io get() = CoroutineScope(ioDispatcher)

    fun setProductionInfo(productionInfo: ProductionInfo) {
        currentProductionInfo = productionInfo
    }

    fun onContentStateChanged(state: ContentState) {
        when (state) {
            is ContentState.Buffering, is ContentState.Fetching, is ContentState.Ready ->
                Unit

            is ContentState.Completed, is ContentState.Idle, is ContentState.Error ->
                isStartTriggered = false
        }
    }

    fun onRenderedFirstFrame() {
        maybeTrackOnVideoStart()
    }

    private fun maybeTrackOnVideoStart() {
        if (!isStartTriggered) {
            isStartTriggered = true
            withProductionInfoTracking { tracking ->
                tracking.onVideoStartUrl?.takeIf { it.isNotEmpty() }?.let { onVideoStartUrl ->
                    io.launch {
                        api.track(onVideoStartUrl)
                    }
                }
            }
        }
    }

    private fun withProductionInfoTracking(block: (tracking: ProductionInfoTracking) -> Unit) {
        currentProductionInfo?.tracking?.let(block)
    }
}
