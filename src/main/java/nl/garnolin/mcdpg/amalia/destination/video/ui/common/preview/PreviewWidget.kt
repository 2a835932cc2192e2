/*
 * Builds fixed sample models for previews, each function returning a newly constructed data object
 * filled with lorem ipsum text and shared preview values referenced by name. The list-shaped
 * builders repeat one item ten times. Some builders nest others: the carousel, grid and loadable
 * list take their header from getPreviewVideoSectionHeaderData, and the featured metadata takes
 * its single link bar from getPreviewVideoLinkBarData. The countdown and featured metadata read
 * the clock, so their timestamps differ from call to call.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview

import androidx.paging.PagingData
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.Clock
import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaPodcastCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBannerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoCountdownData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoDisclaimerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoFavouritesData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoFeaturedMetaData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoGridListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoHeaderData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoHeroData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLinkBarData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLoadableListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPlayerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPreviewData
import nl.garnolin.mcdpg.amalia.model.Image
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoAuthLevel

/**
 * Produces ten tiles, each filled from previewPodcastShowData, so every tile shows the same
 * content and they differ only by position.
 */
internal fun getPreviewPodcastCarouselData(): AmaliaPodcastCarouselData {
    val amount = 10

    return AmaliaPodcastCarouselData(
        title = AmaliaLoremIpsum.medium,
        tiles = List(amount) {
            previewPodcastShowData
        }
    )
}

/**
 * The images map is empty, so a banner built from this has no image entries to show.
 */
internal fun getPreviewVideoBannerData(): AmaliaVideoBannerData {
    return AmaliaVideoBannerData(
        contentId = "id",
        images = emptyMap(),
        linkTitle = AmaliaLoremIpsum.short,
        link = previewVideoInternalLink,
        teaserMetaData = previewVideoTeaserMetaData,)
}

/**
 * Each of the ten items is filled from previewVideoSquareData.
 */
internal fun getPreviewVideoCarouselData(): AmaliaVideoCarouselData {
    val amount = 10

    return AmaliaVideoCarouselData(
        header = getPreviewVideoSectionHeaderData(),
        items = List(amount) {
            previewVideoSquareData
        }
    )
}

/**
 * refreshTimestamp is a one-hour interval in milliseconds, 3,600,000. The event start is now plus
 * one day plus three hours, 27 hours or 97,200,000 ms after the call, so the countdown always
 * starts with time remaining.
 */
internal fun getPreviewVideoCountdownData(): AmaliaVideoCountdownData {
    return AmaliaVideoCountdownData(
        title = AmaliaLoremIpsum.short,
        refreshTimestamp = 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds,
        eventStartTimestamp = Clock.System.now().plus(1.toDuration(DurationUnit.DAYS)).plus(3.toDuration(DurationUnit.HOURS)).toEpochMilliseconds(),)
}

/**
 * Only the text is set, using the medium-length lorem ipsum.
 */
internal fun getPreviewVideoDisclaimerData(): AmaliaVideoDisclaimerData {
    return AmaliaVideoDisclaimerData(
        text = AmaliaLoremIpsum.medium,
    )
}

/**
 * Ten favourites, each filled from previewVideoFavouriteData.
 */
internal fun getPreviewVideoFavouritesCarouselData(): AmaliaVideoFavouritesData {
    val amount = 10

    return AmaliaVideoFavouritesData(
        title = AmaliaLoremIpsum.short,
        items = List(amount) {
            previewVideoFavouriteData
        }
    )
}

/**
 * publicationDate is epoch milliseconds at the moment of the call. linkBars holds exactly one
 * entry from getPreviewVideoLinkBarData.
 */
internal fun getPreviewVideoFeaturedMetaData(): AmaliaVideoFeaturedMetaData {
    return AmaliaVideoFeaturedMetaData(
        title = AmaliaLoremIpsum.short,
        description = AmaliaLoremIpsum.long,
        publicationDate = System.currentTimeMillis(),
        liveEvent = previewVideoLiveEventData,
        linkBars = persistentListOf(
            getPreviewVideoLinkBarData(),
        ),
        tags = previewVideoTags,)
}

/**
 * Same shape as the carousel builder: the shared section header plus ten items from
 * previewVideoSquareData.
 */
internal fun getPreviewVideoGridListData(): AmaliaVideoGridListData {
    val amount = 10

    return AmaliaVideoGridListData(
        header = getPreviewVideoSectionHeaderData(),
        items = List(amount) {
            previewVideoSquareData
        }
    )
}

/**
 * All three background fields are null and the poster is a default Image(), so the hero renders
 * without background media; the type is fixed to Featured.
 */
internal fun getPreviewVideoHeroData(): AmaliaVideoHeroData {
    return AmaliaVideoHeroData(
        contentId = "id",
        urn = "urn",
        title = AmaliaLoremIpsum.short,
        description = AmaliaLoremIpsum.long,
        callToActionText = AmaliaLoremIpsum.short,
        productionCount = 8,
        pushEnabled = true,
        favouriteEnabled = true,
        posterImage = Image(),
        backgroundImage = null,
        backgroundVideo = null,
        backgroundVideoThumbnail = null,
        pageConfig = previewVideoPageConfig,
        callToActionLink = previewVideoInternalLink,
        teaserMetaData = previewVideoTeaserMetaData,
        type = AmaliaVideoHeroData.HeroType.Featured,)
}

/**
 * image is null, so the link bar is previewed without a picture.
 */
internal fun getPreviewVideoLinkBarData(): AmaliaVideoLinkBarData {
    return AmaliaVideoLinkBarData(
        contentId = "contentId",
        urn = "urn",
        text = AmaliaLoremIpsum.short,
        productionCount = 10,
        favouriteEnabled = true,
        pushEnabled = true,
        image = null,
        link = previewVideoInternalLink,
        pageConfig = previewVideoPageConfig,)
}

/**
 * itemFlow emits a single PagingData made from a static list of ten items. Paging consumers
 * therefore see one fixed page and never load from a source.
 */
internal fun getPreviewVideoLoadableListData(): AmaliaVideoLoadableListData {
    val amount = 10

    return AmaliaVideoLoadableListData(
        header = getPreviewVideoSectionHeaderData(),
        itemFlow = flowOf(
            PagingData.from(
                data = List(amount) {
                    previewVideoSquareData
                }
            )
        ),)
}

/**
 * fetchTimestamp is 0L and liveEvent is null, so this describes a non-live production; FREE auth
 * level applies.
 */
internal fun getPreviewVideoPlayerData(): AmaliaVideoPlayerData {
    return AmaliaVideoPlayerData(
        productionId = "productionId",
        title = AmaliaLoremIpsum.short,
        description = AmaliaLoremIpsum.long,
        shareUrl = "https://media.example/share",
        fetchTimestamp = 0L,
        image = null,
        authLevel = AmaliaVideoAuthLevel.FREE,
        production = previewVideoProduction,
        liveEvent = null,
        autoPlayNextLink = previewVideoInternalLink,)
}

/**
 * Uses SUBSCRIBED auth level with a default Image().
 */
internal fun getPreviewVideoPreviewData(): AmaliaVideoPreviewData {
    return AmaliaVideoPreviewData(
        authLevel = AmaliaVideoAuthLevel.SUBSCRIBED,
        image = Image(),)
}

/**
 * linkText is a fixed literal rather than lorem ipsum; this header is shared by the carousel, grid
 * and loadable list builders.
 */
internal fun getPreviewVideoSectionHeaderData(): AmaliaVideoHeaderData {
    return AmaliaVideoHeaderData(
        title = AmaliaLoremIpsum.short,
        subtitle = AmaliaLoremIpsum.medium,
        linkText = "Bekijk alle",
        link = previewVideoInternalLink,
        teaserMetaData = previewVideoTeaserMetaData,)
}
