/*
 * Wraps each kind of video page section in a case of one sealed interface, so the UI can branch on
 * a closed set of section types. There are eight cases, and each keeps its source section as
 * `data`. Only LoadableList also holds an items provider of video tiles next to its data. The
 * instances are built by mapSections in VideoSectionDataKt.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.model

import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.ItemsProvider
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaPodcastCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBannerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoDisclaimerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoFavouritesCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoGridListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLinkBarData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLoadableListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTileComponent

/**
 * Because the interface is sealed, a `when` over VideoSectionData with no else branch must cover
 * all eight cases, so adding a case makes every such `when` fail to compile until it handles the
 * new one.
 */
sealed interface VideoSectionData {
    data class Banner(val data: AmaliaVideoBannerData) : VideoSectionData
    data class Carousel(val data: AmaliaVideoCarouselData) : VideoSectionData
    data class PodcastCarousel(val data: AmaliaPodcastCarouselData) : VideoSectionData
    data class Disclaimer(val data: AmaliaVideoDisclaimerData) : VideoSectionData
    data class FavouritesCarousel(val data: AmaliaVideoFavouritesCarouselData) : VideoSectionData
    data class GridList(val data: AmaliaVideoGridListData) : VideoSectionData
    data class LinkBar(val data: AmaliaVideoLinkBarData) : VideoSectionData
    /**
     * The only case with two fields: it pairs the section data with a provider built from that
     * section's item flow, so rendering code gets both without collecting the flow itself.
     */
    data class LoadableList(
        val data: AmaliaVideoLoadableListData,
        val itemsProvider: ItemsProvider<AmaliaVideoTileComponent>
    ) : VideoSectionData
}
