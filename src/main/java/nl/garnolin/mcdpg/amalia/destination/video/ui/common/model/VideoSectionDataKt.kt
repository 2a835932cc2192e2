/*
 * Turns a video page's raw sections into VideoSectionData cases, one output per input in the same
 * order. Each section type is matched to its own case. The function is composable because loadable
 * list sections collect their item flow into a provider during composition, so it can only be
 * called from composable code.
 */
@file:JvmName("VideoSectionDataKt")

package nl.garnolin.mcdpg.amalia.destination.video.ui.common.model

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.collectAsItemsProvider
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaPodcastCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBannerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoDisclaimerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoFavouritesCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoGridListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLinkBarData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLoadableListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageData

/**
 * The `when` has no else branch, so it compiles only while these type checks cover every type the
 * sections list can hold, and a new section type must get a branch here.
 */
@Composable
fun AmaliaVideoPageData.mapSections(): List<VideoSectionData> = sections.map { section ->
    when (section) {
        is AmaliaPodcastCarouselData -> VideoSectionData.PodcastCarousel(section)
        is AmaliaVideoBannerData -> VideoSectionData.Banner(section)
        is AmaliaVideoCarouselData -> VideoSectionData.Carousel(section)
        is AmaliaVideoDisclaimerData -> VideoSectionData.Disclaimer(section)
        is AmaliaVideoFavouritesCarouselData -> VideoSectionData.FavouritesCarousel(section)
        is AmaliaVideoGridListData -> VideoSectionData.GridList(section)
        is AmaliaVideoLinkBarData -> VideoSectionData.LinkBar(section)
        is AmaliaVideoLoadableListData -> {
            // This is the only branch that calls a composable function, and it is the reason
            // mapSections itself carries @Composable.
            VideoSectionData.LoadableList(section, section.itemFlow.collectAsItemsProvider())
        }
    }
}
