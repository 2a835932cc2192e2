package nl.garnolin.mcdpg.amalia.destination.video.ui.common.model

import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.ItemsProvider
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaPodcastCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoAuthViewData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoBannerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoCountdownData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoDetailsData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoDisclaimerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoFavouritesData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoFeaturedMetaData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoGridListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoHeroData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLinkBarData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLoadableListData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPlayerData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPreviewData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoTileComponent
import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.collectAsItemsProvider
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWidgetComponent

/**
 * Base class for all widget data being shown in the video section.
 */
sealed interface VideoWidgetData {

    /**
     * Base class for widgets which are not part of a scroll layout.
     */
    sealed interface FixedWidget : VideoWidgetData {
        /**
         * Data class representing featured meta widget data.
         * @property [data] A [AmaliaVideoFeaturedMetaData] instance.
         */
        data class MetaWidget(val data: AmaliaVideoFeaturedMetaData) :
            FixedWidget

        /**
         * Data class representing hero widget data.
         * @property [data] A [AmaliaVideoHeroData] instance.
         */
        data class HeroWidget(val data: AmaliaVideoHeroData) :
            FixedWidget

        /**
         * Data class representing video player widget data.
         * @property [data] A [AmaliaVideoPlayerData] instance.
         */
        data class VideoPlayerWidget(val data: AmaliaVideoPlayerData) :
            FixedWidget

        /**
         * Data class representing video auth view widget data.
         * @property [data] A [AmaliaVideoAuthViewData] instance.
         */
        data class AuthViewWidget(val data: AmaliaVideoAuthViewData) :
            FixedWidget

        /**
         * Data class representing podcast carousel widget data.
         * @property [data] A [AmaliaPodcastCarouselData] instance.
         */
        data class PodcastCarouselWidget(val data: AmaliaPodcastCarouselData) :
            FixedWidget

        /**
         * Data class representing video preview widget data.
         * @property [data] A [AmaliaVideoPreviewData] instance.
         */
        data class VideoPreviewWidget(val data: AmaliaVideoPreviewData) :
            FixedWidget

        /**
         * Data class representing video carousel data.
         * @property [data] A [AmaliaVideoCarouselData] instance.
         */
        data class CarouselWidget(val data: AmaliaVideoCarouselData) :
            FixedWidget

        /**
         * Data class representing video banner data.
         * @property [data] A [AmaliaVideoBannerData] instance.
         */
        data class BannerWidget(val data: AmaliaVideoBannerData) :
            FixedWidget

        /**
         * Data class representing video favourites data.
         * @property [data] A [AmaliaVideoFavouritesData] instance.
         */
        data class FavouritesWidget(val data: AmaliaVideoFavouritesData) :
            FixedWidget

        /**
         * Data class representing video disclaimer data.
         * @property [data] A [AmaliaVideoDisclaimerData] instance.
         */
        data class DisclaimerWidget(val data: AmaliaVideoDisclaimerData) :
            FixedWidget

        /**
         * Data class representing video details data.
         * @property [data] A [AmaliaVideoDetailsData] instance.
         */
        data class VideoDetailsWidget(val data: AmaliaVideoDetailsData) :
            FixedWidget

        /**
         * Data class representing video countdown data.
         * @property [data] A [AmaliaVideoCountdownData] instance.
         */
        data class CountdownWidget(val data: AmaliaVideoCountdownData) :
            FixedWidget

        /**
         * Data class representing video link bar data.
         * @property [data] A [AmaliaVideoLinkBarData] instance.
         */
        data class LinkBarWidget(val data: AmaliaVideoLinkBarData) :
            FixedWidget
    }

    /**
     * Base class for all widgets which are part of a scroll layout.
     */
    sealed interface ScrollWidget : VideoWidgetData {
        /**
         * Data class representing the grid list widget data.
         * @property [data] A [AmaliaVideoGridListData] instance.
         */
        data class GridListWidget(val data: AmaliaVideoGridListData) :
            ScrollWidget

        /**
         * Data class representing the loadable list widget data.
         * @property [data] A [AmaliaVideoLoadableListData] instance.
         * @property [itemsProvider] A [ItemsProvider] instance, providing the video tiles.
         */
        data class LoadableListWidget(
            val data: AmaliaVideoLoadableListData,
            val itemsProvider: ItemsProvider<AmaliaVideoTileComponent>
        ) : ScrollWidget
    }
}

/**
 * Composable because the loadable-list branch collects a flow into an items provider, which needs
 * a composition; call this only from composable code.
 */
@Composable
@Suppress("LongMethod")
fun List<AmaliaVideoWidgetComponent>.mapWidgets(): List<VideoWidgetData> {
    // Keeps input order and size: each component maps to exactly one widget, so indexes line up
    // with the source list. Grid and loadable lists become ScrollWidget; every other type becomes
    // FixedWidget.
    return map { widget ->
        when (widget) {
            is AmaliaPodcastCarouselData ->
                VideoWidgetData.FixedWidget.PodcastCarouselWidget(widget)

            is AmaliaVideoAuthViewData ->
                VideoWidgetData.FixedWidget.AuthViewWidget(widget)

            is AmaliaVideoBannerData ->
                VideoWidgetData.FixedWidget.BannerWidget(widget)

            is AmaliaVideoCarouselData ->
                VideoWidgetData.FixedWidget.CarouselWidget(widget)

            is AmaliaVideoCountdownData ->
                VideoWidgetData.FixedWidget.CountdownWidget(widget)

            is AmaliaVideoDisclaimerData ->
                VideoWidgetData.FixedWidget.DisclaimerWidget(widget)

            is AmaliaVideoFavouritesData ->
                VideoWidgetData.FixedWidget.FavouritesWidget(widget)

            is AmaliaVideoFeaturedMetaData ->
                VideoWidgetData.FixedWidget.MetaWidget(widget)

            is AmaliaVideoGridListData ->
                VideoWidgetData.ScrollWidget.GridListWidget(widget)

            is AmaliaVideoHeroData ->
                VideoWidgetData.FixedWidget.HeroWidget(widget)

            is AmaliaVideoLinkBarData ->
                VideoWidgetData.FixedWidget.LinkBarWidget(widget)

            is AmaliaVideoDetailsData ->
                VideoWidgetData.FixedWidget.VideoDetailsWidget(widget)

            is AmaliaVideoPlayerData ->
                VideoWidgetData.FixedWidget.VideoPlayerWidget(widget)

            is AmaliaVideoPreviewData ->
                VideoWidgetData.FixedWidget.VideoPreviewWidget(widget)

            is AmaliaVideoLoadableListData ->
                VideoWidgetData.ScrollWidget.LoadableListWidget(
                    data = widget,
                    itemsProvider = widget.itemFlow.collectAsItemsProvider()
                )
        }
    }
}
