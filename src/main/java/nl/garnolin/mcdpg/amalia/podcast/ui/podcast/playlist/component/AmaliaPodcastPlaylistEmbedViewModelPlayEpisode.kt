/*
 * Resolves a podcast intent into a playable and swaps the view model's current player for it, or
 * switches the view to a playlist error on failure. The steps run in a fixed order. The resolver
 * tracker is told first. The resolve then runs on ioDispatcher. Finally the old player is disposed
 * before the new one is stored in currentPlayer, started behind the auth gate and observed.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntent
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntentResolveResult
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemData
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.tracking.PodcastPlaylistEmbedResolverTracking

private suspend fun AmaliaPodcastPlaylistEmbedViewModel.playEpisode(
    resolverTracking: PodcastPlaylistEmbedResolverTracking,
    item: AmaliaPodcastPlaylistItemData,
    trackingParameters: AmaliaAudioTrackingParameters,
    podcastIntent: AmaliaPodcastIntent
) {
    resolverTracking.onInit(
        item.mcId,
        trackingParameters
    )

    val result = withContext(ioDispatcher) { resolvePlayEpisodeResult(podcastIntent) }

    if (result is AmaliaPodcastIntentResolveResult.Failure) {
        mutableViewState.value = AmaliaPodcastPlaylistEmbedViewModel.ViewState.Error(
            subtitle = "-11000",
            type = AmaliaPodcastPlaylistEmbedViewModel.ViewState.Error.Type.Playlist
        )
        resolverTracking.onError(result.exception)
        // Returning here leaves currentPlayer and the existing player untouched, so only the error
        // state and tracking change.
        return
    }

    // A result that is neither Success nor Failure falls through with no state or player change.
    if (result is AmaliaPodcastIntentResolveResult.Success) {
        result.playable.let { playable ->
            val player = playerCoordinator.getPlayer(playable)
            disposeCurrentPlayer()
            this.currentPlayer = player
            playWithAuthGate()
            observeCurrentPlayerState()
        }
    }
}
