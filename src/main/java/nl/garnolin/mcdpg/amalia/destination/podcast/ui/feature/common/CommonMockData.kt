/*
 * Supplies fixed podcast episode data and episode action buttons for previews.
 * createMockDetailEpisode builds each episode; episode and episodeActions are shared ready-made
 * instances.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common

import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum
import nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.common.AmaliaPodcastDestinationEpisode
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.common.episode.PodcastEpisodeAction

internal object CommonMockData {
    /**
     * Prefixes the id, so 1 becomes "detailepisode_1", and falls back to lorem ipsum text when
     * title or description is null. The other fields stay fixed: playback starts at 600000 ms,
     * which is 10 minutes into a 1200000 ms (20 minute) episode.
     */
    fun createMockDetailEpisode(
        id: Int,
        title: String? = null,
        description: String? = null
    ) = AmaliaPodcastDestinationEpisode(
        id = "detailepisode_$id",
        title = title ?: AmaliaLoremIpsum.short,
        metaInfo = "Afl 6 • 21 min",
        description = description ?: AmaliaLoremIpsum.long,
        coverArtImageUrl = "https://images.cdn.example/imgix/e2515164eb7055bcc73e4a1194d6dbb8.jpg",
        brandLogoImageUrl = "https://www.brand.example",
        brandLogoUrl = null,
        usage = AmaliaPodcastDestinationEpisode.Usage.MISC,
        downloadUrl = null,
        showMetaFirst = true,
        isPremium = false,
        startTimeInMillis = 600000,
        durationInMillis = 1200000,
        startWithBlankIssue = 100000
    )

    /**
     * Shared default episode with id "detailepisode_1" and lorem ipsum title and description.
     */
    val episode = createMockDetailEpisode(1)

    /**
     * Bookmark and share buttons with empty click handlers, so tapping them in a preview does
     * nothing.
     */
    val episodeActions: List<PodcastEpisodeAction.Button> = listOf(
        PodcastEpisodeAction.Button.AddBookmark {},
        PodcastEpisodeAction.Button.Share {}
    )
}
