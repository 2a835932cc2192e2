package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MediaSourceExtra
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsPodcastMediaSource
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * Resolves a [MyChannelsPodcastMediaSource] (MyChannels identifier)
 * by fetching its episode from the [AmaliaPodcastEpisodeRepository].
 *
 * The request runs on [ioDispatcher]; the callbacks are invoked on [mainDispatcher].
 */
internal class MyChannelsPodcastResolver(
    private val podcastEpisodeRepository: AmaliaPodcastEpisodeRepository,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Each call emits a fresh copy instead of mutating src, so copies emitted earlier keep the
     * state they were sent with.
     */
    private suspend fun FlowCollector<MyChannelsPodcastMediaSource>.emit(
        src: MyChannelsPodcastMediaSource,
        state: NetworkState,
        // Add optional lambda to update extra data before emitting
        additionalUpdates: ((MyChannelsPodcastMediaSource) -> Unit)? = null
    ): MyChannelsPodcastMediaSource {
        // Copy the source and set its base from the original before applying the new state.
        return src.copy().withBase(src).apply {
            fetchState = state
            // Runs before emit so the collector sees the extra data together with the new state.
            additionalUpdates?.invoke(this)
            emit(this)
        }
    }

    /**
     * Executes the flow of resolving a media source. This method expects 2 callbacks:
     *  - [onStartFetch] -> Method that will be called when the fetching process starts.
     *  - [onFetchResult] -> Method called when the request is resolved.
     *  Use the [AmaliaResult] to know the status of the request.
     */
    fun execute(
        src: MyChannelsPodcastMediaSource,
        onStartFetch: () -> Unit,
        onFetchResult: (AmaliaResult<MyChannelsPodcastEpisode>) -> Unit
    ): Flow<MyChannelsPodcastMediaSource> {
        // This runs as soon as execute is called, even if the returned flow is never collected,
        // and in its own scope, so cancelling the collector does not cancel it.
        CoroutineScope(mainDispatcher).launch {
            onStartFetch()
        }
        return flow {
            // The Fetching copy is emitted before the request; later states build on this copy,
            // not on src.
            val preflight = emit(src, NetworkState.Fetching)
            val result = podcastEpisodeRepository.getPodcastEpisode(preflight.id)
            when (result) {
                is AmaliaResult.Success -> {
                    emit(preflight, NetworkState.Ready) {
                        val episode = result.value
                        it.updateExtra {
                            podcastEpisode = episode.podcastEpisode
                            shareInfo = episode.shareInfo
                        }
                    }
                }

                is AmaliaResult.Failure -> {
                    // Only a network error is marked with true in the third argument; HTTP errors
                    // carry their error code, other failures carry null.
                    val state = when (val e = result.e) {
                        is AmaliaNetworkException.NetworkError -> NetworkState.Error(
                            "Network error occurred while fetching ProductionInfo",
                            null, true
                        )

                        is AmaliaNetworkException.HttpError -> NetworkState.Error(
                            "MyChannels Backend Error - Request: ${src.uniqueIdentifier} ErrorCode: ${e.errorCode}",
                            e.errorCode,
                            false
                        )

                        else -> NetworkState.Error(
                            "Generic error occurred while fetching ProductionInfo",
                            null,
                            false
                        )
                    }
                    emit(preflight, state)
                }
            }

            // Reached only after the Ready or Error copy has been emitted, so the callback follows
            // the final emission; it is posted to the main dispatcher and not awaited.
            CoroutineScope(mainDispatcher).launch {
                onFetchResult(result)
            }
        }.flowOn(ioDispatcher)
    }
}
