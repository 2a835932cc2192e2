/*
 * Resolves a play-episode podcast intent by delegating to the view model's podcastIntentResolver
 * and returning its result unchanged.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntent
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntentResolveResult

internal suspend fun AmaliaPodcastPlaylistEmbedViewModel.resolvePlayEpisodeResult(
    podcastIntent: AmaliaPodcastIntent
): AmaliaPodcastIntentResolveResult = podcastIntentResolver.resolve(
    podcastIntent
)
