package nl.garnolin.mcdpg.amalia.destination.video.ui.common.model

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider.collectAsItemsProvider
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
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoWidgetComponent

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
