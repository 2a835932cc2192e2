/*
 * Converts raw page components into video featured domain models. Hero, meta and video player
 * components each become a matching domain type, and any other component yields null. Link,
 * section and tag conversions are handed to the injected mappers. Publication timestamps are
 * formatted with the SDK's format locale. The player's auth type depends on the login state read
 * from the data settings at the moment of mapping. Missing strings become empty strings, while
 * nullable images, links and call-to-action text stay null.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.mapper

import java.util.Locale

import kotlinx.collections.immutable.toImmutableList

import nl.garnolin.mcdpg.amalia.destination.common.data.model.Component
import nl.garnolin.mcdpg.amalia.destination.common.data.model.HeroComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.MetaComponent
import nl.garnolin.mcdpg.amalia.destination.common.data.model.VideoPlayerComponent
import nl.garnolin.mcdpg.amalia.destination.video.data.AmaliaDestinationVideoDataSettings
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoAuthType
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoFeaturedComponent
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoFeaturedMetaData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoHeroData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLiveEventData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoProductionData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTeaserMetaData
import nl.garnolin.mcdpg.amalia.ext.toDisplayDateString
import nl.garnolin.mcdpg.amalia.model.AuthLevel
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

internal class VideoFeaturedMapper(
    private val dataSettings: AmaliaDestinationVideoDataSettings,
    private val navLinkMapper: VideoNavLinkMapper,
    private val sdkSettings: AmaliaSdkSettings,
    private val sectionMapper: VideoSectionMapper,
    private val tagMapper: VideoTagMapper,
) {
    /**
     * Dispatches on the runtime type of the component. The page config is forwarded only to the
     * hero and meta mappings, because the player mapping does not use it. Callers get null for
     * unsupported component types and must skip those results.
     */
    fun map(
        component: Component,
        pageConfig: AmaliaVideoPageConfig,
    ): AmaliaVideoFeaturedComponent? {
        return when (component) {
            is HeroComponent -> mapHero(component, pageConfig)
            is MetaComponent -> mapMeta(component, pageConfig)
            is VideoPlayerComponent -> mapPlayer(component)
            else -> null
        }
    }

    /**
     * A null content id, urn, title, description, poster URL or background video URL becomes an
     * empty string. A missing link stays null instead of becoming AmaliaVideoNavLink.None, because
     * the nav link mapper is only called when a link exists.
     */
    private fun mapHero(
        component: HeroComponent,
        pageConfig: AmaliaVideoPageConfig,
    ): AmaliaVideoHeroData {
        // Teaser metadata is always marked as a video series with an unknown list type, and its
        // third argument is left null. The component name is lowercased with Locale.ROOT, so the
        // result does not change with the device locale.
        return AmaliaVideoHeroData(
            id = component.contentId.orEmpty(),
            heroId = component.urn.orEmpty(),
            title = component.title.orEmpty(),
            description = component.description.orEmpty(),
            posterImage = component.posterImage?.buildUrl().orEmpty(),
            callToActionText = component.callToActionText,
            link = component.link?.let { navLinkMapper.mapToDomain(it) },
            metaData = AmaliaVideoTeaserMetaData(
                type = AmaliaVideoTeaserMetaData.Type.VideoSeries,
                componentName = component.componentName.name.lowercase(Locale.ROOT),
                null,
                listType = AmaliaVideoTeaserMetaData.ListType.Unknown,
            ),
            videoUrl = component.backgroundVideo?.buildUrl().orEmpty(),
            backgroundVideoProductionCount = component.productionCount,
            pushEnabled = component.pushEnabled,
            favouriteEnabled = component.favouriteEnabled,
            backgroundImage = component.backgroundImage,
            backgroundVideoThumbnail = component.backgroundVideoThumbnail,
            pageConfig = pageConfig,
            type = component.type.toDomain(),
        )
    }

    /**
     * The publication date is formatted only when a timestamp is present; otherwise it is an empty
     * string. Each link is mapped with the page config through sectionMapper.mapLinkBar, and each
     * tag goes through tagMapper. Both lists keep their source order and are frozen as immutable
     * lists.
     */
    private fun mapMeta(
        component: MetaComponent,
        pageConfig: AmaliaVideoPageConfig,
    ): AmaliaVideoFeaturedMetaData {
        return AmaliaVideoFeaturedMetaData(
            title = component.title.orEmpty(),
            description = component.description.orEmpty(),
            publicationDate = component.publicationTimestampMs?.toPublicationDate().orEmpty(),
            links = component.links.map { sectionMapper.mapLinkBar(it, pageConfig) }.toImmutableList(),
            tags = component.tags.map { tagMapper.map(it) }.toImmutableList(),
        )
    }

    /**
     * When production is null, every production-derived string becomes empty and the image and
     * live event stay null. The auth type combines AuthLevel.fromName of the production's auth
     * level with whether the user is logged in right now. The result is therefore a snapshot, and
     * the component must be mapped again after a login change. A present autoplay next URL becomes
     * an internal nav link with no mountpoint given.
     */
    private fun mapPlayer(component: VideoPlayerComponent): AmaliaVideoProductionData {
        return AmaliaVideoProductionData(
            id = component.production?.id.orEmpty(),
            title = component.production?.title.orEmpty(),
            publicationDate = component.publicationTimestampMs?.toPublicationDate().orEmpty(),
            description = component.production?.description.orEmpty(),
            shareUrl = component.production?.shareUrl.orEmpty(),
            lastPositionMs = System.currentTimeMillis(),
            image = component.production?.image,
            liveEventData = component.production?.liveEvent?.let {
                // Built only when the production carries a live event; the start and end
                // timestamps are copied unchanged.
                AmaliaVideoLiveEventData(
                    startDateTimestampMs = it.startDateTimestampMs,
                    endDateTimestampMs = it.endDateTimestampMs,
                )
            },
            authType = AmaliaVideoAuthType.from(
                authLevel = AuthLevel.fromName(component.production?.authLevel),
                isUserLoggedIn = dataSettings.isUserLoggedIn(),
            ),
            autoPlayNextLink = component.autoplayNext?.nextUrl?.let { AmaliaVideoNavLink.Internal(to = it) },
        )
    }

    /**
     * Maps hero types one to one. Because this when has no else branch, adding a new
     * HeroComponent.Type value stops compilation until a matching case is added here.
     */
    private fun HeroComponent.Type.toDomain(): AmaliaVideoHeroData.Type {
        return when (this) {
            HeroComponent.Type.Featured -> AmaliaVideoHeroData.Type.Featured
            HeroComponent.Type.Show -> AmaliaVideoHeroData.Type.Show
            HeroComponent.Type.Channel -> AmaliaVideoHeroData.Type.Channel
            HeroComponent.Type.Segment -> AmaliaVideoHeroData.Type.Segment
            HeroComponent.Type.Keyword -> AmaliaVideoHeroData.Type.Keyword
            HeroComponent.Type.Album -> AmaliaVideoHeroData.Type.Album
            HeroComponent.Type.Unknown -> AmaliaVideoHeroData.Type.Unknown
        }
    }

    /**
     * Formats a millisecond timestamp as a display date using sdkSettings.formatLocale, which is
     * read on every call.
     */
    private fun Long.toPublicationDate(): String {
        return toDisplayDateString(sdkSettings.formatLocale)
    }
}
