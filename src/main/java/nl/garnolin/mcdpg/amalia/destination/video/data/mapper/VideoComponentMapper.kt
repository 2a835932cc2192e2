/*
 * Turns network component responses into widget models by checking each response's runtime type in
 * map and sending it to a matching helper. Banner and link bar links go through the shared
 * VideoLinkMapper. The favourites list is supplied by the caller rather than read from the
 * response, and pageConfig is only copied into link bar data. Nullable text fields become empty
 * strings, so the models hold no null text for those fields. A component of any type other than
 * the four handled ones yields null.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.mapper

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBannerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoDisclaimerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoFavouritesData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLinkBarData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTeaserMetaData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWidgetComponent
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoBannerResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoComponent
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoDisclaimerResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoFavouritesResponse
import nl.garnolin.mcdpg.amalia.destination.video.data.network.response.VideoLinkBarResponse
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.model.Image

class VideoComponentMapper(private val linkMapper: VideoLinkMapper) {

    fun map(
        component: VideoComponent,
        favourites: List<Favourite>,
        pageConfig: AmaliaVideoPageConfig,
    ): AmaliaVideoWidgetComponent? {
        // Each `is` check smart-casts component for its helper; an unhandled subtype returns null
        // instead of throwing, so callers must cope with a missing widget.
        return when (component) {
            is VideoBannerResponse -> mapBanner(component)
            is VideoDisclaimerResponse -> mapDisclaimer(component)
            is VideoFavouritesResponse -> mapFavourites(component, favourites)
            is VideoLinkBarResponse -> mapLinkBar(component, pageConfig)
            else -> null
        }
    }

    private fun mapBanner(response: VideoBannerResponse): AmaliaVideoBannerData {
        // The teaser type is always VideoSeries and the list type Unknown whatever the response
        // holds; the component name's `name` is lowercased, e.g. "BANNER" becomes "banner".
        return AmaliaVideoBannerData(
            contentId = response.contentId ?: "",
            images = response.images.toDomain(),
            linkTitle = response.link.title,
            link = linkMapper.map(response.link),
            teaserMetaData = AmaliaVideoTeaserMetaData(
                type = AmaliaVideoTeaserMetaData.Type.VideoSeries,
                componentName = response.componentName.name.lowercase(),
                listTitle = null,
                listType = AmaliaVideoTeaserMetaData.ListType.Unknown,
            ),
        )
    }

    private fun mapDisclaimer(response: VideoDisclaimerResponse): AmaliaVideoDisclaimerData {
        // A null content becomes an empty string, so the disclaimer always has text to show.
        return AmaliaVideoDisclaimerData(response.content ?: "")
    }

    /**
     * Only the title comes from the response; the favourites are passed through exactly as the
     * caller gave them.
     */
    private fun mapFavourites(response: VideoFavouritesResponse, favourites: List<Favourite>): AmaliaVideoFavouritesData {
        return AmaliaVideoFavouritesData(response.title, favourites)
    }

    /**
     * The result always holds all five size keys, xsmall to ExtraSmall up to xlarge to ExtraLarge,
     * so a lookup by any size finds an entry.
     */
    private fun VideoBannerResponse.Images.toDomain(): Map<AmaliaVideoBannerData.ImageSize, Image> = mapOf(
        AmaliaVideoBannerData.ImageSize.ExtraSmall to xsmall,
        AmaliaVideoBannerData.ImageSize.Small to small,
        AmaliaVideoBannerData.ImageSize.Medium to medium,
        AmaliaVideoBannerData.ImageSize.Large to large,
        AmaliaVideoBannerData.ImageSize.ExtraLarge to xlarge,
    )

    /**
     * Unlike the banner, the link here is optional: without it the text is "" and link stays null,
     * because `let` skips linkMapper.map, which would otherwise return None.
     */
    fun mapLinkBar(response: VideoLinkBarResponse, pageConfig: AmaliaVideoPageConfig) = AmaliaVideoLinkBarData(
        contentId = response.contentId ?: "",
        urn = response.urn ?: "",
        text = response.link?.title ?: "",
        productionCount = response.productionCount,
        pushEnabled = response.pushEnabled,
        favouriteEnabled = response.favouriteEnabled,
        image = response.image,
        link = response.link?.let { linkMapper.map(it) },
        pageConfig = pageConfig,
    )
}
