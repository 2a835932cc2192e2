package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import kotlinx.coroutines.CoroutineDispatcher

import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPageConfig
import nl.garnolin.mcdpg.amalia.destination.video.data.usecase.AmaliaVideoProductionPageUseCase
import nl.garnolin.mcdpg.amalia.destination.video.ui.ads.VideoDestinationOverlayAdPropertiesProviderFactory
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.DefaultFavouritesViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.DefaultPushSubscriptionViewModel
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationOverlayTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource

/**
 * Factory for creating [ProductionOverlayViewModel] instances.
 *
 * Holds shared collaborators as constructor properties and creates new VM instances
 * on every [invoke] call (no cache).
 */
internal class ProductionOverlayViewModelFactory(
    private val productionPageUseCase: AmaliaVideoProductionPageUseCase,
    private val trackingReducer: VideoDestinationInteractionTrackingReducer,
    private val adPropertiesProviderFactory: VideoDestinationOverlayAdPropertiesProviderFactory,
    private val trackingPropertiesProvider: VideoDestinationOverlayTrackingPropertiesProvider,
    private val favouritesViewModel: DefaultFavouritesViewModel,
    private val pushSubscriptionViewModal: DefaultPushSubscriptionViewModel,
    private val ioDispatcher: CoroutineDispatcher,
    private val mediaSourceFactory: MyChannelsMediaSource.Factory
) {

    /**
     * Creates a new [ProductionOverlayViewModel] for the given [productionId] and [config].
     *
     * @param productionId the video production ID to display
     * @param config the page configuration
     */
    fun invoke(productionId: String, config: AmaliaVideoPageConfig): ProductionOverlayViewModel = ProductionOverlayViewModel(
        productionId = productionId,
        config = config,
        productionPageUseCase = productionPageUseCase,
        trackingReducer = trackingReducer,
        adPropertiesProvider = adPropertiesProviderFactory.create(),
        trackingPropertiesProvider = trackingPropertiesProvider,
        favouritesViewModel = favouritesViewModel,
        pushSubscriptionViewModal = pushSubscriptionViewModal,
        mediaSourceFactory = mediaSourceFactory,
        refreshScheduler = ProductionOverlayRefreshScheduler(),
        ioDispatcher = ioDispatcher,
    )
}
