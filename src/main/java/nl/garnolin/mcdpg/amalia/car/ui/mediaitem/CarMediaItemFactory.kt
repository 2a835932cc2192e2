/*
 * Builds every row the car browse tree shows, through two private builders. browsable makes
 * folders for sections and shows, and playable makes items with a Bundle of media extras. Episode
 * rows read PlayerHistoryRepository to set completion status and percentage, which is why those
 * methods suspend. In-progress rows take their text and artwork from the history records, and all
 * media ids come from CarRouteFactory.
 */
package nl.garnolin.mcdpg.amalia.car.ui.mediaitem

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaConstants
import nl.garnolin.mcdpg.amalia.assets.AmaliaResourceProvider
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.car.data.model.RadioStation
import nl.garnolin.mcdpg.amalia.car.ui.router.CarRouteFactory
import nl.garnolin.mcdpg.amalia.car.ui.router.CarRouterTitles
import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.model.HistoryItemInProgress
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisode
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastShow

/**
 * Builds the rows of the Android Auto browse tree: browsable sections and podcasts, playable
 * episodes (with their listening progress) and radio stations.
 */
class CarMediaItemFactory(
    private val stringProvider: StringProvider,
    private val carRouteFactory: CarRouteFactory,
    private val carDateHelper: CarDateHelper,
    private val resourceProvider: AmaliaResourceProvider,
    private val carRouterTitles: CarRouterTitles,
    private val playerHistoryRepository: PlayerHistoryRepository,
    private val playerHistoryKeyProvider: PlayerHistoryKeyProvider,
) {
    /**
     * The route doubles as the media id. A route with no title in CarRouterTitles gets an empty
     * title.
     */
    fun section(route: String): MediaItem =
        browsable(route, carRouterTitles.values[route].orEmpty(), subtitle = null, artwork = null)

    fun podcastShow(show: MyChannelsPodcastShow): MediaItem {
        val count = show.numberOfClips
        // Only a count of exactly 1 takes the singular form; 0 and 2 both take the plural.
        val subtitle = stringProvider(
            if (count == 1) StringKey.Destination.Common.EpisodesCount.Singular(count)
            else StringKey.Destination.Common.EpisodesCount.Plural(count)
        )
        // A missing id or title becomes an empty string, and a missing image gives no artwork.
        return browsable(carRouteFactory.podcastDetail(show.id.orEmpty()), show.title.orEmpty(), subtitle, show.image?.buildUrl())
    }

    suspend fun podcastEpisode(episode: MyChannelsPodcastEpisode, groupTitle: String? = null): MediaItem {
        val data = episode.podcastEpisode
        val historyKey = playerHistoryKeyProvider.getKeyPodcast(data.id)
        // Order matters: a completed episode counts as fully played even if a position is still
        // saved. Otherwise, any saved position above 0 means partially played.
        val completionStatus = when {
            playerHistoryRepository.hasBeenCompleted(historyKey) -> MediaConstants.EXTRAS_VALUE_COMPLETION_STATUS_FULLY_PLAYED
            playerHistoryRepository.getSavedProgressPosition(historyKey) > 0 -> MediaConstants.EXTRAS_VALUE_COMPLETION_STATUS_PARTIALLY_PLAYED
            else -> MediaConstants.EXTRAS_VALUE_COMPLETION_STATUS_NOT_PLAYED
        }
        // The subtitle joins the show title and formatted date with " · ", or is the date alone
        // when the show has no title. The completion percentage is sent as a Double for every
        // status. listOfNotNull leaves the group title extra out when none was passed.
        return playable(
            mediaId = carRouteFactory.podcastEpisode(data.id),
            title = data.title,
            subtitle = listOfNotNull(data.show?.title, carDateHelper.format(data.publicationTimeStampMs)).joinToString(" · "),
            artwork = data.imageUrl,
            extras = listOfNotNull(
                MediaConstants.EXTRAS_KEY_COMPLETION_STATUS to completionStatus,
                MediaConstants.EXTRAS_KEY_COMPLETION_PERCENTAGE to playerHistoryRepository.getSavedProgressFraction(historyKey).toDouble(),
                groupTitle?.let { MediaConstants.EXTRAS_KEY_CONTENT_STYLE_GROUP_TITLE to it },
            ),
        )
    }

    suspend fun inProgressItem(item: HistoryItemInProgress): MediaItem {
        // Scans all history records for the first entity with this media id. With no match, the
        // row gets an empty title and no subtitle or artwork.
        val entity = playerHistoryRepository.getRecords().firstNotNullOfOrNull { record -> record.entity?.takeIf { it.mediaId == item.id } }
        // The status is always partially played, and the percentage is the item's own progress
        // fraction rather than a history lookup.
        return playable(
            mediaId = carRouteFactory.podcastEpisode(item.id),
            title = entity?.title.orEmpty(),
            subtitle = entity?.subtitle,
            artwork = entity?.imageUrl,
            extras = listOf(
                MediaConstants.EXTRAS_KEY_COMPLETION_STATUS to MediaConstants.EXTRAS_VALUE_COMPLETION_STATUS_PARTIALLY_PLAYED,
                MediaConstants.EXTRAS_KEY_COMPLETION_PERCENTAGE to item.progressFraction.toDouble(),
            ),
        )
    }

    /**
     * Radio rows always carry their section's group title and never a subtitle.
     */
    fun radioStation(station: RadioStation, groupTitle: String): MediaItem = playable(
        mediaId = carRouteFactory.radioStation(station.id),
        title = station.name,
        subtitle = null,
        artwork = station.thumbnail,
        extras = listOf(MediaConstants.EXTRAS_KEY_CONTENT_STYLE_GROUP_TITLE to groupTitle),
    )

    /**
     * Artwork strings are parsed with Uri.parse, and null leaves the row without artwork.
     */
    private fun browsable(mediaId: String, title: String, subtitle: String?, artwork: String?) = MediaItem.Builder()
        .setMediaId(mediaId)
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setArtworkUri(artwork?.let(Uri::parse))
                .setIsBrowsable(true)
                .setIsPlayable(false)
                .build()
        )
        .build()

    /**
     * The extras pairs are spread into a Bundle with bundleOf, which accepts the Int, Double and
     * String values passed here.
     */
    private fun playable(mediaId: String, title: String, subtitle: String?, artwork: String?, extras: List<Pair<String, Any>>) =
        MediaItem.Builder()
            .setMediaId(mediaId)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(title)
                    .setSubtitle(subtitle)
                    .setArtworkUri(artwork?.let(Uri::parse))
                    .setIsBrowsable(false)
                    .setIsPlayable(true)
                    .setExtras(bundleOf(*extras.toTypedArray()))
                    .build()
            )
            .build()
}
