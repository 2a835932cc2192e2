/*
 * Builds fixed sample instances of the featured metadata, hero and production models from
 * placeholder strings, lorem ipsum text and constants. Nested parts come from other preview
 * builders, such as the link bar builder, so each call assembles a whole object tree. These
 * functions keep no state of their own and can be called in any order.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview

import kotlinx.collections.immutable.persistentListOf

import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoAuthType
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoFeaturedMetaData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoHeroData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoMountpoint
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoProductionData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWallType

/**
 * Arguments are positional, so they must follow the constructor's parameter order. The two link
 * bar entries and the two tags come from separate calls to the same builders, giving two lists of
 * two items each.
 */
fun getPreviewVideoFeaturedMetaData() =
    AmaliaVideoFeaturedMetaData(
        AmaliaLoremIpsum.short,
        AmaliaLoremIpsum.long,
        "2021-01-01",
        persistentListOf(
            getPreviewVideoLinkBarData(),
            getPreviewVideoLinkBarData()
        ),
        persistentListOf(
            getPreviewVideoTagData(),
            getPreviewVideoTagData()
        )
    )

/**
 * Named and positional arguments are mixed here. The unnamed 8, the two nulls, the page config and
 * the type only bind as intended while they stay at their constructor positions, so reordering
 * those parameters would rebind or break them.
 */
fun getPreviewVideoHeroData(): AmaliaVideoHeroData =
    AmaliaVideoHeroData(
        contentId = "id",
        urn = "ur",
        title = AmaliaLoremIpsum.short,
        kicker = AmaliaLoremIpsum.long,
        thumbnailUrl = "https://preview.example/placeholder.jpg",
        actionText = "Direct kijken",
        link = getPreviewVideoInternalLink(),
        metaData = getPreviewVideoTeaserMetaData(),
        provider = "null",
        8,
        playButton = true,
        clipBadge = true,
        null,
        null,
        AmaliaVideoPageConfig(
            mountpoint = AmaliaVideoMountpoint.PLAY,
            wallType = AmaliaVideoWallType.MID_FORM
        ),
        AmaliaVideoHeroData.Type.Featured
    )

/**
 * The timestamp is zero, and image and live event are null, so the production has no optional
 * image or live event. The auto-play link reuses the shared internal link builder.
 */
fun getPreviewVideoProductionData() =
    AmaliaVideoProductionData(
        productionId = "productionId",
        title = AmaliaLoremIpsum.short,
        publicationDate = "2021-01-01",
        description = AmaliaLoremIpsum.long,
        shareUrl = "https://preview.example/share",
        fetchTimestamp = 0,
        image = null,
        liveEvent = null,
        authMarkerType = AmaliaVideoAuthType.None,
        autoPlayNextLink = getPreviewVideoInternalLink()

    )
