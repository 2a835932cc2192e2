/*
 * Turns an Omny media source into a flow of state snapshots: a Fetching copy first, then either a
 * Ready copy carrying the fetched clip or an Error copy. The repository call and the emissions run
 * on the IO dispatcher through flowOn, while both callbacks are launched on the main dispatcher in
 * their own scopes. onStartFetch is launched as soon as execute is called, even before the flow is
 * collected. onFetchResult is launched only after the final emission.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import nl.garnolin.mcdpg.amalia.model.Clip
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.call.SafeApiCallHttpException
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.repo.EngineLegacyRepository
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.OmnyMediaSource
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class OmnyStudioClipResolver(
    private val engineLegacyRepository: EngineLegacyRepository,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) {

    // Emits a copy of src carrying the given fetch state and returns that copy
    private suspend fun FlowCollector<OmnyMediaSource>.emit(
        src: OmnyMediaSource,
        state: NetworkState,
        additionalUpdates: ((OmnyMediaSource) -> Unit)? = null,
    ): OmnyMediaSource {
        return src
            .copy()
            .withBase(src)
            .also { s ->
                s.fetchState = state
                // Extra changes are applied before emitting, so collectors see them together with
                // the new fetch state.
                additionalUpdates?.invoke(s)
                emit(s)
            }
    }

    fun execute(
        src: OmnyMediaSource,
        onStartFetch: () -> Unit,
        onFetchResult: (AmaliaResult<Clip>) -> Unit,
    ): Flow<OmnyMediaSource> {
        // This scope is not tied to flow collection, so the callback runs even if the returned
        // flow is never collected.
        CoroutineScope(mainDispatcher).launch {
            onStartFetch.invoke()
        }
        return flow {
            // The Fetching copy is the base for the final emission, and its clipId and
            // organisationId drive the request.
            val corrMediaSrc = emit(src, NetworkState.Fetching)

            val clipResult: AmaliaResult<Clip> =
                engineLegacyRepository.getPodcastClip(corrMediaSrc.clipId, corrMediaSrc.organisationId)
            when (clipResult) {
                is AmaliaResult.Success -> {
                    emit(corrMediaSrc, NetworkState.Ready) {
                        it.updateExtra {
                            clip = clipResult.value
                        }
                    }
                }

                is AmaliaResult.Failure -> {
                    // An HTTP failure becomes a non-network error carrying the status code, and
                    // any other throwable is reported as a network error.
                    val newNw: NetworkState = when (val e: Throwable = clipResult.e) {
                        is SafeApiCallHttpException -> {
                            NetworkState.Error("TargetAd Backend Error - Request: ${src.uniqueIdentifier} ErrorCode: ${e.httpStatusCode}", e.httpStatusCode, false)
                        }

                        else -> {
                            NetworkState.Error("Network error occurred while fetching OmnyClip", networkError = true)
                        }
                    }
                    emit(corrMediaSrc, newNw)
                }
            }
            // This runs after the last emit, so observers of the flow get the final state before
            // the callback is scheduled.
            CoroutineScope(mainDispatcher).launch {
                onFetchResult.invoke(clipResult)
            }
        }.flowOn(ioDispatcher)
    }
}
