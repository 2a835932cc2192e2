/*
 * Loads podcast episodes from the data API and remembers each successful result in memory under
 * the requested id, so later lookups skip the network. Failures are not cached; network errors
 * become an audio network exception and any other error an illegal-state exception with the
 * original message.
 */
package nl.garnolin.mcdpg.amalia.podcast.data.repository

import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioNetworkException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalStateException
import nl.garnolin.mcdpg.amalia.network.exception.AmaliaNetworkException
import nl.garnolin.mcdpg.amalia.podcast.data.api.PodcastDataApi
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class AmaliaPodcastEpisodeRepository(
    private val api: PodcastDataApi
) {
    /**
     * No size limit or expiry; entries stay for the repository's lifetime.
     */
    private val cache = mutableMapOf<String, MyChannelsPodcastEpisode>()

    /**
     * Example: "12345" counts as an id here, "ab12" does not.
     */
    private fun String.isMyChannelsId() = all { it.isDigit() }

    suspend fun getPodcastEpisode(id: String): AmaliaResult<MyChannelsPodcastEpisode> {
        cache[id]?.let { return AmaliaResult.Success(it) }

        val myChannelsPodcastEpisode = when (val result = api.getMyChannelsPodcastEpisode(id)) {
            is AmaliaResult.Failure -> {
                val exception = result.e
                if (exception is AmaliaNetworkException.NetworkError) {
                    AmaliaAudioNetworkException()
                } else {
                    AmaliaIllegalStateException("Get podcast failed: ${exception.message}")
                }.let { AmaliaResult.Failure(it) }
            }

            is AmaliaResult.Success -> {
                val value = result.value
                cache[id] = value
                AmaliaResult.Success(value)
            }
        }
        return myChannelsPodcastEpisode
    }

    suspend fun getPodcastEpisodeId(podcastMediaSourceId: String): AmaliaResult<String> {
        // Digit-only ids are returned unchanged without a fetch; other ids go through the cached
        // lookup, which maps them to the episode's own id.
        if (podcastMediaSourceId.isMyChannelsId()) return AmaliaResult.Success(podcastMediaSourceId)

        return when (val result = getPodcastEpisode(podcastMediaSourceId)) {
            is AmaliaResult.Success -> AmaliaResult.Success(result.value.podcastEpisode.id)
            is AmaliaResult.Failure -> AmaliaResult.Failure(result.e)
        }
    }
}
