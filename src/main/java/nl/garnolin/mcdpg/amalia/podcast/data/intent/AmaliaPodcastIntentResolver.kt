/*
 * Turns a play request into something the player can start. The episode is fetched by mcId from
 * the shared episode repository. On success it is mapped to a playable together with the request's
 * tracking parameters; on failure its error is converted to an AmaliaException. Both outcomes come
 * back as values, with nothing thrown from the repository result.
 */
package nl.garnolin.mcdpg.amalia.podcast.data.intent

import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaNetworkExceptionMapper
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * Built anew per lookup by Koin and holding no state of its own, so concurrent resolve calls don't
 * affect each other.
 */
internal class AmaliaPodcastIntentResolver(
    private val podcastEpisodeRepository: AmaliaPodcastEpisodeRepository,
    private val mapper: AmaliaPodcastPlayableMapper,
    private val exceptionMapper: AmaliaNetworkExceptionMapper,
) {

    /**
     * Looks up the episode by the intent id and turns the repository result into a resolve result.
     */
    suspend fun resolve(intent: AmaliaPodcastIntent): AmaliaPodcastIntentResolveResult {
        return when (val podcastEpisodeResult = podcastEpisodeRepository.getPodcastEpisode(intent.mcId)) {
            is AmaliaResult.Success -> {
                // The intent's tracking parameters are passed on with the episode, so a session id
                // they carry reaches the playable.
                AmaliaPodcastIntentResolveResult.Success(
                    mapper.toPlayable(podcastEpisodeResult.value, intent.audioTrackingParameters),
                )
            }

            is AmaliaResult.Failure -> {
                // Repository errors are mapped with the Audio type, so the failure is reported as
                // an audio error.
                AmaliaPodcastIntentResolveResult.Failure(
                    exceptionMapper.toAmaliaException(
                        podcastEpisodeResult.e,
                        AmaliaNetworkExceptionMapper.Type.Audio,
                    ),
                )
            }
        }
    }
}
