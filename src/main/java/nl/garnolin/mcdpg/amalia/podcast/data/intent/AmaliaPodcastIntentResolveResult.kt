/*
 * The resolver returns Success with the playable built from the fetched episode, or Failure with
 * the repository error mapped to an AmaliaException.
 */
package nl.garnolin.mcdpg.amalia.podcast.data.intent

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable

/**
 * Resolution always ends in exactly one of these two outcomes, with a failure carried as a value
 * instead of thrown.
 */
public sealed interface AmaliaPodcastIntentResolveResult {
    public data class Success(val playable: AmaliaAudioPlayable) : AmaliaPodcastIntentResolveResult

    public data class Failure(val exception: AmaliaException) : AmaliaPodcastIntentResolveResult
}
