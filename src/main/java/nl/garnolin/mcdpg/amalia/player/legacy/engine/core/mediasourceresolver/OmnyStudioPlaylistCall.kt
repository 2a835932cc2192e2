package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.model.Clips
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.model.OmnyPlaylist
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.repo.EngineLegacyRepository
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state.StateMachine
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.OmnyMediaSource
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * @property [stateMachine] The state machine to transition to new states to control the player.
 * @property [engineLegacyRepository] The repository for loading the Omny playlist clips.
 * @property [mainDispatcher] Used to launch coroutines on the main thread for updating the player state.
 * @property [ioDispatcher] Used to execute the API calls on IO threads.
 */
internal class OmnyStudioPlaylistCall(
    private val stateMachine: StateMachine,
    private val engineLegacyRepository: EngineLegacyRepository,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Internal call to emit a media source to the flowcollector with its corresponding Omny [NetworkState].
     *
     * @param collector The collector the media source is emitted to.
     * @param src The [OmnyMediaSource] which will be emitted to the flowcollector.
     * @param state The different [NetworkState] for the media source.
     * @param additionalUpdates The adjustments to the media source before it gets emitted.
     * @return The adjusted media source which has been emitted.
     */
    private suspend fun emit(
        collector: FlowCollector<OmnyMediaSource>,
        src: OmnyMediaSource,
        state: NetworkState,
        additionalUpdates: ((OmnyMediaSource) -> Unit)? = null
    ): OmnyMediaSource {
        // The emitted source is a fresh copy based on src, so setting fetchState and applying
        // additionalUpdates never alter the caller's instance.
        val source = src.copy().withBase(src)
        source.fetchState = state

        // Updates run after fetchState is set, so they can read or override it before the
        // collector sees the source.
        additionalUpdates?.invoke(source)

        collector.emit(source)
        return source
    }

    /**
     * Signals the state machine that fetching an Omny clip starts, then retrieves the playlist clips
     * from the backend. On success the clips are passed to [onClipsReady] on the main dispatcher.
     *
     * @param playlist The [OmnyPlaylist] whose clips are retrieved.
     * @param onClipsReady Called with the retrieved clips.
     */
    fun execute(playlist: OmnyPlaylist, onClipsReady: (Clips) -> Unit): Flow<OmnyMediaSource> {
        // The start signal is launched in its own scope as soon as execute is called, not when the
        // returned flow is collected, so the state machine is told fetching started even if the
        // flow is never collected.
        CoroutineScope(SupervisorJob() + mainDispatcher).launch {
            stateMachine.onStartFetchOmnyClip()
        }

        // The flow is cold: the playlist request is made once per collection, and nothing is ever
        // emitted from it.
        return flow<OmnyMediaSource> {
            val omnyPlaylistResponse: AmaliaResult<Clips> = engineLegacyRepository.getPodcastPlaylistClips(
                org = playlist.organisationId,
                playlistId = playlist.playlistId,
            )

            when (omnyPlaylistResponse) {
                is AmaliaResult.Success -> {
                    // flowOn only moves the upstream to the IO dispatcher, so the callback is
                    // relaunched on the main dispatcher; the SupervisorJob scope is not tied to
                    // the collector, so cancelling collection does not cancel this callback once
                    // launched.
                    CoroutineScope(SupervisorJob() + mainDispatcher).launch {
                        onClipsReady(omnyPlaylistResponse.value)
                    }
                }

                is AmaliaResult.Failure -> {
                }
            }
        }.flowOn(ioDispatcher)
    }
}
