/*
 * Builds request paths under BASE_PATH and lets the injected mcWorld client fetch and decode them
 * into an AmaliaResult. Ids and slugs go into the path as given; for example, id 123 becomes
 * /v2/podcast/episodes/123.
 */
package nl.garnolin.mcdpg.amalia.podcast.data.api

import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.podcast.data.model.network.PodcastPlaylistDto
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The MyChannels podcast content API (mcWorld): single episodes by id and playlists by slug.
 */
internal class PodcastDataApi(
    private val mcWorldHttpClient: AmaliaHttpClient,
) {
    suspend fun getMyChannelsPodcastEpisode(id: String): AmaliaResult<MyChannelsPodcastEpisode> =
        mcWorldHttpClient.get("$BASE_PATH/episodes/$id")

    suspend fun getPlaylist(slug: String): AmaliaResult<PodcastPlaylistDto> =
        mcWorldHttpClient.get("$BASE_PATH/playlists/$slug")

    private companion object {
        const val BASE_PATH = "/v2/podcast"
    }
}
