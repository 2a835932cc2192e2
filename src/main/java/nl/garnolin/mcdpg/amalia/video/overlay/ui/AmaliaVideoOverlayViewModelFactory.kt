/*
 * Builds overlay view models from a content id, an optional user id, a recommendation repository,
 * two trackers and a main dispatcher. The constructor turns the ad properties, monitor, SDK
 * settings and module into providers, a media source factory and a share-info mapper, once per
 * factory. Each call to create then passes these same instances, along with the stored arguments,
 * to a new view model, so every view model from one factory shares them.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.video.overlay.ui.AmaliaVideoOverlayUiModule as AmaliaVideoOverlayModule
import nl.garnolin.mcdpg.amalia.video.overlay.data.AmaliaVideoOverlayAdPropertiesProvider
import nl.garnolin.mcdpg.amalia.video.overlay.data.AmaliaVideoOverlayMediaSourceFactory
import nl.garnolin.mcdpg.amalia.video.overlay.data.AmaliaVideoOverlayTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.video.overlay.data.MCDPGAmaliaVideoOverlayAdProperties
import nl.garnolin.mcdpg.amalia.video.overlay.data.OverlayRecommendationRepository
import nl.garnolin.mcdpg.amalia.video.overlay.tracking.VideoOverlayInteractionTracker
import nl.garnolin.mcdpg.amalia.video.ui.tracking.VideoUiInteractionTracking
import properties.AdTagProperties as AdPropertiesDefaults
import properties.TrackerProperties

internal class AmaliaVideoOverlayViewModelFactory(
    private val mcId: String,
    private val userId: String?,
    private val overlayRecommendationRepository: OverlayRecommendationRepository,
    private val videoOverlayInteractionTracking: VideoOverlayInteractionTracker,
    private val videoUiInteractionTracking: VideoUiInteractionTracking,
    private val mainDispatcher: CoroutineDispatcher,
    adProperties: MCDPGAmaliaVideoOverlayAdProperties,
    module: AmaliaVideoOverlayModule,
    monitor: Monitor,
    sdkSettings: AmaliaSdkSettings,
) {
    /**
     * Combines the AdTagProperties defaults with the caller's ad properties into one provider.
     */
    private val adPropertiesProvider = AmaliaVideoOverlayAdPropertiesProvider(AdPropertiesDefaults, adProperties)
    /**
     * Named userId argument, so the monitor and SDK settings sit on either side of it
     * positionally.
     */
    private val trackingPropertiesProvider = AmaliaVideoOverlayTrackingPropertiesProvider(TrackerProperties, monitor, userId = userId, sdkSettings)
    private val mcMediaSourceFactory = MyChannelsMediaSource.Factory()
    /**
     * The overlay media source factory builds on this MyChannels factory.
     */
    private val mediaSourceFactory = AmaliaVideoOverlayMediaSourceFactory(mcMediaSourceFactory = mcMediaSourceFactory)
    /**
     * Read from the module once so the share mapper and every view model use the same feature
     * provider.
     */
    private val featureProvider = module.featureProvider
    private val shareInfoStateMapper = AmaliaShareInfoStateMapper(featureProvider, monitor)

    fun create(): AmaliaVideoOverlayViewModel {
        // The factory's mcId becomes the view model's starting id.
        return AmaliaVideoOverlayViewModel(
            userId = userId,
            initialMcId = mcId,
            adPropertiesProvider = adPropertiesProvider,
            featureProvider = featureProvider,
            trackingPropertiesProvider = trackingPropertiesProvider,
            mediaSourceFactory = mediaSourceFactory,
            shareInfoStateMapper = shareInfoStateMapper,
            interactionTracking = videoOverlayInteractionTracking,
            videoUiTracking = videoUiInteractionTracking,
            recommendationRepository = overlayRecommendationRepository,
            mainDispatcher = mainDispatcher,
        )
    }
}
