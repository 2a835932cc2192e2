/*
 * Loads recommendations for a media source in the background and reports progress through two
 * callbacks. getRecommendations first sends a Fetching copy of the source on the main dispatcher,
 * then fetches on the IO dispatcher. On success it sends a Ready copy that carries the
 * recommendations, and it passes every result to onResult. All coroutines share one SupervisorJob,
 * so release cancels pending work.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.recommendations

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.model.Recommendations
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.video.data.recommendation.RecommendationsRepository

class RecommendationsViewModel(
    private val recommendationsRepository: RecommendationsRepository,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * A SupervisorJob keeps a failing fetch from cancelling sibling coroutines or the scope
     * itself.
     */
    private val supervisor = SupervisorJob()

    private val scope = CoroutineScope(supervisor + mainDispatcher)

    /**
     * Builds its result from copy().withBase(this), sets fetchState, then runs the optional extra
     * edits on that result.
     */
    private fun MyChannelsMediaSource.editSrc(
        state: NetworkState,
        additionalUpdates: ((MyChannelsMediaSource) -> Unit)? = null
    ) = copy().withBase(this).apply {
        fetchState = state
        additionalUpdates?.invoke(this)
    }

    private fun CoroutineScope.updateSource(
        onSourceUpdate: (MyChannelsMediaSource) -> Unit,
        source: MyChannelsMediaSource
    ) = launch {
        onSourceUpdate(source)
    }

    fun getRecommendations(
        src: MyChannelsMediaSource,
        onSourceUpdate: (MyChannelsMediaSource) -> Unit,
        onResult: (result: AmaliaResult<Recommendations>) -> Unit
    ) {
        // Adding a dispatcher swaps only the dispatcher and keeps the same supervisor job, so
        // release cancels coroutines in both scopes.
        val mainScope = scope + mainDispatcher
        val recommendationScope = scope + ioDispatcher
        val fetchingSource = src.editSrc(NetworkState.Fetching)

        mainScope.updateSource(onSourceUpdate, fetchingSource)
        recommendationScope.launch {
            // Fetch recommendations and update source with state ready
            val recommendationsResult = recommendationsRepository.fetchRecommendations(src)
            if (recommendationsResult is AmaliaResult.Success) {
                // Starts from fetchingSource, not src, so the Ready source is based on the
                // Fetching copy.
                fetchingSource.editSrc(NetworkState.Ready) {
                    it.updateExtra {
                        recommendations = recommendationsResult.value
                    }
                }.let { mainScope.updateSource(onSourceUpdate, it) }
            } else if (recommendationsResult is AmaliaResult.Failure) {

            }
            // Runs on the IO dispatcher, and may run before the separately launched main-thread
            // Ready update.
            onResult(recommendationsResult)
        }
    }

    fun release() {
        // cancelChildren leaves the supervisor active, so getRecommendations can still launch work
        // after release.
        supervisor.cancelChildren(CancellationException("ViewModel disposed"))
    }
}
