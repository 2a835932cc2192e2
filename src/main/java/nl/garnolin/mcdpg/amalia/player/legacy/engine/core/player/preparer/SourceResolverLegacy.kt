/*
 * Turns an AmaliaMediaSource into one ready to prepare: Omny, MyChannels podcast and MyChannels
 * video sources are fetched through their injected resolvers, and every other type is passed
 * straight through. resolve picks the path by source type. For fetched sources, resolveWithResult
 * collects the resolver's Flow and maps each emitted NetworkState to the callback: Error becomes a
 * Failure built by getErrorThrowable, Ready becomes a Success, and Fetching and Idle are skipped.
 * resolveSuspend wraps that callback API as a suspending call.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.preparer

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioApiException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioNetworkException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoApiException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoNetworkException
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsPodcastResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsVideoResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.OmnyStudioClipResolver
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ArticleAudioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AudioAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsPodcastMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.OmnyMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ProductionMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.RadioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class SourceResolverLegacy(
    private val myChannelsPodcastResolver: MyChannelsPodcastResolver,
    private val myChannelsVideoResolver: MyChannelsVideoResolver,
    private val omnyStudioClipResolver: OmnyStudioClipResolver,
) {
    /**
     * Only the three fetched types carry a fetchState; the rest already hold what they need, so
     * they count as Ready. The when has no else branch, so a new AmaliaMediaSource subtype will
     * not compile until it is listed here.
     */
    private fun getFetchState(source: AmaliaMediaSource) =
        when (source) {
            is OmnyMediaSource -> source.fetchState
            is MyChannelsPodcastMediaSource -> source.fetchState
            is MyChannelsMediaSource -> source.fetchState

            is UrlMediaSource,
            is ProductionMediaSource,
            is AdMediaSource,
            is ArticleAudioMediaSource,
            is RadioMediaSource,
            -> NetworkState.Ready
        }

    private fun getErrorThrowable(
        source: AmaliaMediaSource,
        networkState: NetworkState.Error,
    ): Throwable {
        // Audio or video is decided from the type of the source passed in, and the two branches
        // cover both subtypes.
        val isAudio = when (source) {
            is AudioAmaliaMediaSource -> true
            is VideoAmaliaMediaSource -> false
        }

        // A network error yields an exception with no code, and any other error carries the
        // response code. For example, a video source whose fetch ended with networkError false and
        // responseCode 404 yields AmaliaVideoApiException(responseCode = 404).
        return if (networkState.networkError) {
            if (isAudio) AmaliaAudioNetworkException() else AmaliaVideoNetworkException()
        } else {
            if (isAudio) {
                AmaliaAudioApiException(responseCode = networkState.responseCode)
            } else {
                AmaliaVideoApiException(responseCode = networkState.responseCode)
            }
        }
    }

    /**
     * Let's resolve any [AmaliaMediaSource] which requires an extra fetch,
     * return an [AmaliaResult.Failure] for any failures.
     */
    private fun resolveWithResult(
        source: AmaliaMediaSource,
        callback: (result: AmaliaResult<AmaliaMediaSource>) -> Unit,
        flowBlock: () -> Flow<AmaliaMediaSource>,
    ) {
        // launch returns at once, so resolveWithResult never blocks its caller; the callback runs
        // later on a GlobalScope coroutine, not on the calling thread.
        GlobalScope.launch {
            // collect runs until the Flow completes, and every emission is checked in turn. The
            // callback is called once for each Error or Ready emission.
            flowBlock().collect { resolvedMediaSource ->
                val resolvedMediaSourceState = getFetchState(resolvedMediaSource)

                when {
                    // Fetch failed, report the error
                    resolvedMediaSourceState is NetworkState.Error -> {
                        // The original source, not the resolved one, is passed on for the audio or
                        // video check.
                        callback(AmaliaResult.Failure(getErrorThrowable(source, resolvedMediaSourceState)))
                    }

                    // Means we have received everything we need, we can now return it to be prepared
                    resolvedMediaSourceState is NetworkState.Ready -> {
                        callback(AmaliaResult.Success(resolvedMediaSource))
                    }

                    // Nothing happens, we just wait until we get another NetworkState from the Flow
                    resolvedMediaSourceState is NetworkState.Fetching -> Unit

                    // Idle, keep waiting until we get another NetworkState from the Flow
                    resolvedMediaSourceState is NetworkState.Idle -> Unit
                }
            }
        }
    }

    /**
     * Fetched types resolve asynchronously through resolveWithResult. The other types call the
     * callback synchronously, before resolve returns, with the same instance.
     */
    fun resolve(
        source: AmaliaMediaSource,
        callback: (result: AmaliaResult<AmaliaMediaSource>) -> Unit,
    ) {
        when (source) {
            is OmnyMediaSource -> resolveWithResult(source, callback) {
                // The resolver's execute is only called inside the block, so its Flow is built
                // within the launched coroutine.
                omnyStudioClipResolver.execute(source, {}, {})
            }

            is MyChannelsPodcastMediaSource -> resolveWithResult(source, callback) {
                myChannelsPodcastResolver.execute(source, {}, {})
            }

            is MyChannelsMediaSource -> resolveWithResult(source, callback) {
                myChannelsVideoResolver.execute(source, {}, {})
            }

            // Directly resolve any [AmaliaMediaSource] which already came with an url
            is UrlMediaSource,
            is ProductionMediaSource,
            is AdMediaSource,
            is ArticleAudioMediaSource,
            is RadioMediaSource,
            -> callback(AmaliaResult.Success(source))
        }
    }

    /**
     * The coroutine resumes with the first result the callback delivers. For pass-through types
     * the callback runs before suspendCoroutine's block returns, so the call completes without
     * actually suspending.
     */
    suspend fun resolveSuspend(source: AmaliaMediaSource): AmaliaResult<AmaliaMediaSource> =
        suspendCoroutine {
            resolve(source) { result ->
                it.resume(result)
            }
        }
}
