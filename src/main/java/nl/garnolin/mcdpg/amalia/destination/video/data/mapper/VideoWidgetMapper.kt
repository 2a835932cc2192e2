/*
 * Turns the network components of a video page into the display models the page renders. `map` is
 * the entry point. Widget-typed components go to `mapWidget`, and everything else goes to the
 * injected `componentMapper`. Every result is a list because a section response can expand into
 * any number of models, while each other widget branch yields exactly one. The class keeps no
 * state of its own beyond the four collaborator mappers, and `mapPlayer` is the only step that
 * depends on the current time.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.mapper

import kotlinx.collections.immutable.toImmutableList

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoAuthViewData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoCountdownData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoDetailsData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoFeaturedMetaData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoHeroData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLiveEventData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPlayerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPreviewData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTeaserMetaData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWidgetComponent
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoAuthViewResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoComponent
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoCountdownResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoDetailsResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoFeaturedMetaResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoHeroResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoPlayerResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoPreviewResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoSectionComponent
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoSectionResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoWidgetComponent
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoAuthLevel

/**
 * The collaborators are only called, never stored into results, so one instance can be reused for
 * any number of pages.
 */
class VideoWidgetMapper(
    private val componentMapper: VideoComponentMapper,
    private val sectionMapper: VideoSectionMapper,
    private val linkMapper: VideoLinkMapper,
    private val tagMapper: VideoTagMapper
) {

    /**
     * Non-widget components yield zero or one model, because `listOfNotNull` drops a null from
     * `componentMapper`. For example, a component that `componentMapper` cannot map becomes an
     * empty list rather than a null entry.
     */
    fun map(
        component: VideoComponent,
        favourites: List<Favourite>,
        pageConfig: AmaliaVideoPageConfig
    ): List<AmaliaVideoWidgetComponent> = when (component) {
        is VideoWidgetComponent -> mapWidget(component, favourites, pageConfig)
        else -> listOfNotNull(componentMapper.map(component, favourites, pageConfig))
    }

    /**
     * The `when` is used as an expression with no else branch, so it compiles only while these
     * eight cases cover every `VideoWidgetComponent` subtype, and a new subtype needs a branch
     * here. Inside a section, a `VideoSectionComponent` goes to `sectionMapper` with its innermost
     * enclosing section but without favourites. Any other child goes to `componentMapper` as at
     * the top level.
     */
    private fun mapWidget(
        component: VideoWidgetComponent,
        favourites: List<Favourite>,
        pageConfig: AmaliaVideoPageConfig
    ): List<AmaliaVideoWidgetComponent> = when (component) {
        is VideoAuthViewResponse -> listOf(mapAuthView(component))
        is VideoCountdownResponse -> listOf(mapCountdown(component))
        is VideoDetailsResponse -> listOf(mapDetail(component, pageConfig))
        is VideoFeaturedMetaResponse -> listOf(mapFeaturedMeta(component, pageConfig))
        is VideoHeroResponse -> listOf(mapHero(component, pageConfig))
        is VideoPlayerResponse -> listOf(mapPlayer(component))
        is VideoPreviewResponse -> listOf(mapPreview(component))
        is VideoSectionResponse -> mapSection(component, favourites, pageConfig)
    }

    // Nested sections are mapped recursively and flattened into a single list
    private fun mapSection(
        section: VideoSectionResponse,
        favourites: List<Favourite>,
        pageConfig: AmaliaVideoPageConfig
    ): List<AmaliaVideoWidgetComponent> = section.content.flatMap { component ->
        when (component) {
            is VideoSectionResponse -> mapSection(component, favourites, pageConfig)
            is VideoSectionComponent -> listOfNotNull(
                sectionMapper.map(
                    section = section,
                    component = component,
                    pageConfig = pageConfig
                )
            )
            else -> listOfNotNull(componentMapper.map(component, favourites, pageConfig))
        }
    }

    /**
     * The arguments are positional, so their order must match the constructor of
     * `AmaliaVideoAuthViewData`: content id first, then title.
     */
    private fun mapAuthView(component: VideoAuthViewResponse) = AmaliaVideoAuthViewData(
        component.contentId,
        component.title
    )

    /**
     * The response's `offsetMs` becomes `refreshTimestamp` and its `timestampMs` becomes
     * `eventStartTimestamp`. Both values are passed through unchanged.
     */
    private fun mapCountdown(component: VideoCountdownResponse) = AmaliaVideoCountdownData(
        title = component.title,
        refreshTimestamp = component.offsetMs,
        eventStartTimestamp = component.timestampMs
    )

    /**
     * A missing live event stays null instead of becoming an empty event. Each link bar is mapped
     * by `componentMapper.mapLinkBar` with the same page config, and an empty `links` list gives
     * an empty immutable list.
     */
    private fun mapDetail(
        component: VideoDetailsResponse,
        pageConfig: AmaliaVideoPageConfig
    ) = AmaliaVideoDetailsData(
        title = component.title,
        description = component.description,
        publicationTimestamp = component.publicationTimestampMs,
        liveEvent = component.liveEvent?.let { liveEvent ->
            AmaliaVideoLiveEventData(
                startDateTime = liveEvent.startDateTimestampMs,
                endDateTime = liveEvent.endDateTimestampMs
            )
        },
        linkBars = component.links
            .map { linkBar -> componentMapper.mapLinkBar(linkBar, pageConfig) }
            .toImmutableList()
    )

    /**
     * This builds the same shape as `mapDetail`, plus tags mapped one by one through `tagMapper`.
     * Note that `publicationDate` receives the millisecond timestamp as is.
     */
    private fun mapFeaturedMeta(
        component: VideoFeaturedMetaResponse,
        pageConfig: AmaliaVideoPageConfig
    ) = AmaliaVideoFeaturedMetaData(
        title = component.title,
        description = component.description,
        publicationDate = component.publicationTimestampMs,
        tags = component.tags.map(tagMapper::map).toImmutableList(),
        liveEvent = component.liveEvent?.let { liveEvent ->
            AmaliaVideoLiveEventData(
                startDateTime = liveEvent.startDateTimestampMs,
                endDateTime = liveEvent.endDateTimestampMs
            )
        },
        linkBars = component.links
            .map { linkBar -> componentMapper.mapLinkBar(linkBar, pageConfig) }
            .toImmutableList()
    )

    /**
     * A null `contentId` or `urn` becomes an empty string. The hero type is matched by enum
     * constant name through `valueOf`, which throws `IllegalArgumentException` if the response
     * type has a constant with no same-named `HeroType`. The teaser metadata is fixed to
     * `VideoSeries` with list type `Unknown` and a positional null third argument. Its component
     * name is the enum constant name lowercased, so a constant named `ABC` becomes `abc`.
     */
    private fun mapHero(component: VideoHeroResponse, pageConfig: AmaliaVideoPageConfig) = AmaliaVideoHeroData(
        contentId = component.contentId.orEmpty(),
        urn = component.urn.orEmpty(),
        title = component.title,
        description = component.description,
        callToActionText = component.callToActionText,
        posterImage = component.posterImage,
        backgroundImage = component.backgroundImage,
        backgroundVideo = component.backgroundVideo,
        backgroundVideoThumbnail = component.backgroundVideoThumbnail,
        productionCount = component.productionCount,
        pushEnabled = component.pushEnabled,
        favouriteEnabled = component.favouriteEnabled,
        type = AmaliaVideoHeroData.HeroType.valueOf(component.type.name),
        callToActionLink = linkMapper.map(component.link),
        teaserMetaData = AmaliaVideoTeaserMetaData(
            type = AmaliaVideoTeaserMetaData.Type.VideoSeries,
            componentName = component.componentName.name.lowercase(),
            null,
            listType = AmaliaVideoTeaserMetaData.ListType.Unknown
        ),
        pageConfig = pageConfig
    )

    /**
     * Every field comes from `component.production`, and the whole production object is also
     * carried along. `fetchTimestamp` is the wall clock at mapping time, so mapping the same
     * response twice gives different values. A null `nextUrl` leaves `autoPlayNextLink` null;
     * otherwise the URL is wrapped as an internal nav link.
     */
    private fun mapPlayer(component: VideoPlayerResponse) = AmaliaVideoPlayerData(
        productionId = component.production.id,
        title = component.production.title,
        description = component.production.description,
        shareUrl = component.production.shareUrl,
        image = component.production.image,
        fetchTimestamp = System.currentTimeMillis(),
        authLevel = AmaliaVideoAuthLevel.from(component.production.authLevel),
        production = component.production,
        liveEvent = component.production.liveEvent?.let { liveEvent ->
            AmaliaVideoLiveEventData(
                startDateTime = liveEvent.startDateTimestampMs,
                endDateTime = liveEvent.endDateTimestampMs
            )
        },
        autoPlayNextLink = component.autoplayNext.nextUrl?.let(AmaliaVideoNavLink::Internal)
    )

    /**
     * Only the auth level and image are kept from the preview response; its other fields are not
     * copied.
     */
    private fun mapPreview(component: VideoPreviewResponse) = AmaliaVideoPreviewData(
        authLevel = AmaliaVideoAuthLevel.from(component.authLevel),
        image = component.image
    )
}
