/*
 * Provides sample tile models for the responsive, square, bar, poster, podcast show, favourite and
 * live tile kinds, each built fresh on every read. Most of them take the shared internal link and
 * teaser metadata samples from the common preview properties, so a change to those samples shows
 * up in all the tiles that use them. The live tile is the only one here that depends on when it is
 * read.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview

import java.time.Instant
import kotlin.time.Duration.Companion.minutes
import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaPodcastShowData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBarData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLiveEventData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLiveTileData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPosterData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoResponsiveData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoSquareData
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoAuthLevel

val previewVideoResponseTileData: AmaliaVideoResponsiveData
    get() = AmaliaVideoResponsiveData(
        id = "id",
        isPlaying = false,
        title = AmaliaLoremIpsum.short,
        imageUrl = "https://media.example/placeholder.jpg",
        duration = 30.minutes.inWholeMilliseconds,
        link = previewVideoInternalLink,
        authLevel = AmaliaVideoAuthLevel.FREE,
        teaserMetaData = previewVideoTeaserMetaData,)

val previewVideoSquareData: AmaliaVideoSquareData
    get() = AmaliaVideoSquareData(
        id = "id",
        title = AmaliaLoremIpsum.short,
        imageUrl = "https://media.example/placeholder.jpg",
        duration = 30.minutes.inWholeMilliseconds,
        isPlaying = false,
        link = previewVideoInternalLink,
        authLevel = AmaliaVideoAuthLevel.FREE,
        teaserMetaData = previewVideoTeaserMetaData,)

val previewPodcastShowData: AmaliaPodcastShowData
    get() = AmaliaPodcastShowData(
        id = "id",
        title = "Voetbal podcast",
        subtitle = "1023 afleveringen",
        imageUrl = "https://media.example/placeholder.jpg",
        link = previewVideoInternalLink,
        teaserMetaData = previewVideoTeaserMetaData
    )

val previewVideoBarData: AmaliaVideoBarData
    get() = AmaliaVideoBarData(
        id = "id",
        title = AmaliaLoremIpsum.short,
        imageUrl = "https://media.example/placeholder.jpg",
        duration = 30.minutes.inWholeMilliseconds,
        link = previewVideoInternalLink,
        authLevel = AmaliaVideoAuthLevel.SUBSCRIBED,
        teaserMetaData = previewVideoTeaserMetaData
    )

/**
 * This model is keyed by showId instead of id and carries a label, with no duration or auth level.
 */
val previewVideoPosterData: AmaliaVideoPosterData
    get() = AmaliaVideoPosterData(
        showId = "showId",
        label = AmaliaLoremIpsum.short,
        title = AmaliaLoremIpsum.short,
        imageUrl = "https://media.example/placeholder.jpg",
        link = previewVideoInternalLink,
        teaserMetaData = previewVideoTeaserMetaData
    )

/**
 * Unlike the other tiles, this one takes neither the shared link nor the teaser metadata, and its
 * image URL goes into posterUrlOrSymbol.
 */
@Suppress("MagicNumber")
val previewVideoFavouriteData: Favourite
    get() = Favourite(
        id = "id",
        title = AmaliaLoremIpsum.short,
        posterUrlOrSymbol = "https://media.example/placeholder.jpg",
        subTitle = AmaliaLoremIpsum.short
    )

/**
 * Each read makes two separate Instant.now() calls. The window therefore starts at the moment of
 * the read and ends 60 seconds later; for example, 12:00:00 gives an end of 12:01:00. The current
 * time lies inside the window for only about a minute after access. This sample reads java.time
 * Instant instead of the kotlinx Clock used by the common live event sample, but both produce
 * epoch milliseconds from the system clock.
 */
@Suppress("MagicNumber")
val previewVideoLiveTileData: AmaliaVideoLiveTileData
    get() = AmaliaVideoLiveTileData(
        id = "id",
        title = AmaliaLoremIpsum.short,
        imageUrl = "https://media.example/placeholder.jpg",
        link = previewVideoInternalLink,
        authLevel = AmaliaVideoAuthLevel.SUBSCRIBED,
        liveEvent = AmaliaVideoLiveEventData(
            startDateTime = Instant.now().toEpochMilli(),
            endDateTime = Instant.now().plusSeconds(60).toEpochMilli()
        ),
        teaserMetaData = previewVideoTeaserMetaData
    )
