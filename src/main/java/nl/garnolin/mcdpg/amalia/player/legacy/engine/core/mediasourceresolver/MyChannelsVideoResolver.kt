/*
 * Resolves a MyChannels media source by fetching its production info and emitting copies of the
 * source that carry each fetch state. The flow built in execute runs on the IO dispatcher. It
 * first emits a Fetching copy and then calls the repository. It then emits a Ready copy holding
 * the production info, or an Error copy. Both callbacks are launched on the main dispatcher in new
 * scopes, outside the flow's context.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.call.SafeApiCallHttpException
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.repo.EngineLegacyRepository
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class MyChannelsVideoResolver(
    private val engineLegacyRepository: EngineLegacyRepository,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun execute(
        src: MyChannelsMediaSource,
        onStartFetch: () -> Unit,
        onFetchResult: (AmaliaResult<ProductionInfo>) -> Unit
    ): Flow<MyChannelsMediaSource> {

        // Launched when execute is called, not when the returned flow is collected, so it fires
        // even if nobody collects.
        CoroutineScope(mainDispatcher).launch {
            onStartFetch()
        }

        return flow {

            // The Fetching copy supplies the repository arguments and is the base for the later
            // emit.
            val newMediaSourceFetching = emit(src, NetworkState.Fetching)

            val response = engineLegacyRepository.getProductionInfo(
                newMediaSourceFetching.embedType.value,
                newMediaSourceFetching.mcId,
                newMediaSourceFetching.playbackOptions
            )
            if (response is AmaliaResult.Success) {

                emit(newMediaSourceFetching, NetworkState.Ready) {
                    it.updateExtra { productionInfo = response.value }
                }
            } else if (response is AmaliaResult.Failure) {
                // An HTTP exception becomes a backend error carrying its status code, e.g. 404 as
                // responseCode, with networkError false. Any other failure is reported as a
                // network error without a code.
                val networkState = (response.e as? SafeApiCallHttpException)?.run {
                    NetworkState.Error(
                        reason = "MyChannels Backend Error - Request: ${src.uniqueIdentifier} ErrorCode: $httpStatusCode",
                        responseCode = httpStatusCode,
                        networkError = false
                    )
                } ?: NetworkState.Error(
                    "Network error occured while fetching ProductionInfo",
                    networkError = true
                )

                emit(newMediaSourceFetching, networkState)
            }
            // Runs after the final emit, so collectors have seen the new state before the callback
            // gets the raw response.
            CoroutineScope(mainDispatcher).launch {
                onFetchResult(response)
            }
        }.flowOn(ioDispatcher)
    }

    // Emits a copy of [src] carrying the given fetch state and returns that copy.
    private suspend fun FlowCollector<MyChannelsMediaSource>.emit(
        src: MyChannelsMediaSource,
        state: NetworkState,
        additionalUpdates: ((MyChannelsMediaSource) -> Unit)? = null
    ) = src.copy().withBase(src).apply {
        fetchState = state
        additionalUpdates?.invoke(this)
    }.also {
        emit(it)
    }
}
