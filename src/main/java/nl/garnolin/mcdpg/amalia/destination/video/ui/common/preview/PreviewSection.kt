/*
 * Builds fixed sample section models for previews: carousels, a grid, a banner, a disclaimer, a
 * link bar, a paged list and a section header. Each list-based builder fills ten items by calling
 * an item builder once per value of 1..10. Three of them share the section header built at the
 * end, which in turn takes its link and teaser metadata from other preview builders.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview

import kotlinx.coroutines.flow.flowOf

import androidx.paging.PagingData

import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaPodcastCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBannerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoDisclaimerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoFavouritesCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoGridListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLinkBarData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLoadableListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoSectionHeaderData
import nl.garnolin.mcdpg.amalia.model.Image

/**
 * The range fixes the tile count: 1..10 yields ten tiles. The index is ignored, so every tile
 * comes from the same builder.
 */
fun getPreviewPodcastCarouselData(): AmaliaPodcastCarouselData =
    AmaliaPodcastCarouselData(
        title = AmaliaLoremIpsum.medium,
        tiles =
        (1..10)
            .map {
                getPreviewPodcastShowData()
            }
    )

/**
 * The banner is built with an empty image list. Its link and teaser metadata come from the shared
 * builders.
 */
fun getPreviewVideoBannerData() =
    AmaliaVideoBannerData(
        contentId = "id",
        images = emptyList(),
        linkTitle = AmaliaLoremIpsum.short,
        link = getPreviewVideoInternalLink(),
        teaserMetaData = getPreviewVideoTeaserMetaData()
    )

/**
 * Follows the same ten-item pattern as the podcast carousel, with the header shared with the grid
 * and loadable list builders.
 */
fun getPreviewVideoCarouselData(): AmaliaVideoCarouselData =
    AmaliaVideoCarouselData(
        header = getPreviewVideoSectionHeaderData(),
        items = (1..10)
            .map {
                getPreviewVideoSquareData()
            }
    )

fun getPreviewVideoDisclaimerData() =
    AmaliaVideoDisclaimerData(
        AmaliaLoremIpsum.medium
    )

fun getPreviewVideoFavouritesCarouselData(): AmaliaVideoFavouritesCarouselData =
    AmaliaVideoFavouritesCarouselData(
        title = AmaliaLoremIpsum.short,
        items =
        (1..10)
            .map {
                getPreviewVideoFavouriteData()
            }
    )

fun getPreviewVideoGridListData(): AmaliaVideoGridListData =
    AmaliaVideoGridListData(
        header = getPreviewVideoSectionHeaderData(),
        items = (1..10)
            .map {
                getPreviewVideoSquareData()
            }
    )

/**
 * Sets an image with a fixed URL and fixed counts and flags: ten productions, with favourite and
 * push both enabled.
 */
fun getPreviewVideoLinkBarData() =
    AmaliaVideoLinkBarData(
        contentId = "contentId",
        urn = "urn",
        text = AmaliaLoremIpsum.short,
        productionCount = 10,
        favouriteEnabled = true,
        pushEnabled = true,
        image = Image(url = "https://www.preview.example/placeholder.jpg"),
        link = getPreviewVideoInternalLink(),
        pageConfig = getPreviewVideoPageConfig()
    )

/**
 * flowOf emits one PagingData and then completes, so the list never pages further. PagingData.from
 * wraps the ten fixed items as static data that is already loaded.
 */
fun getPreviewVideoLoadableListData(): AmaliaVideoLoadableListData =
    AmaliaVideoLoadableListData(
        header = getPreviewVideoSectionHeaderData(),
        itemFlow = flowOf(
            PagingData.from(
                (1..10)
                    .map {
                        getPreviewVideoSquareData()
                    }
            )
        )
    )

/**
 * Shared by the carousel, grid and loadable list builders above. The link text is a fixed label
 * rather than lorem ipsum.
 */
fun getPreviewVideoSectionHeaderData() =
    AmaliaVideoSectionHeaderData(
        title = AmaliaLoremIpsum.short,
        subtitle = AmaliaLoremIpsum.medium,
        linkText = "Bekijk alle",
        link = getPreviewVideoInternalLink(),
        teaserMetaData = getPreviewVideoTeaserMetaData()
    )
