/*
 * Registers the Koin definitions that build the video overlay feature from services already in the
 * container. The overlay module is looked up once from the module registry, and its settings are
 * read from that single instance on every request. The tracker is shared, while the recommendation
 * API, the repository and the view model are created anew on each injection. The view model needs
 * three parameters supplied by the caller, combined with shared services through a factory.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.di

import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.AmaliaTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import nl.garnolin.mcdpg.amalia.video.overlay.ui.AmaliaVideoOverlayUiModule as AmaliaVideoOverlayModule
import nl.garnolin.mcdpg.amalia.video.overlay.ui.AmaliaVideoOverlayUiSettings as AmaliaVideoOverlaySettings
import nl.garnolin.mcdpg.amalia.video.overlay.data.MCDPGAmaliaVideoOverlayAdProperties
import nl.garnolin.mcdpg.amalia.video.overlay.data.OverlayRecommendationApi
import nl.garnolin.mcdpg.amalia.video.overlay.data.OverlayRecommendationRepository
import nl.garnolin.mcdpg.amalia.video.overlay.tracking.VideoOverlayInteractionTracker
import nl.garnolin.mcdpg.amalia.video.overlay.ui.AmaliaVideoOverlayViewModel
import nl.garnolin.mcdpg.amalia.video.overlay.ui.AmaliaVideoOverlayViewModelFactory
import nl.garnolin.mcdpg.amalia.video.ui.tracking.VideoUiInteractionTracking
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin resolves this lazily on first request and caches it; if the registry returns null, error
 * throws IllegalStateException and nothing is cached, so later requests retry the lookup.
 */
private val amaliaModule = module {
	single<AmaliaVideoOverlayModule> {
		val moduleRegistry = get<AmaliaModuleRegistry>()
		moduleRegistry.get(module = AmaliaVideoOverlayModule::class)
			?: error("No module registered for ${AmaliaVideoOverlayModule::class}")
	}

	// A factory, so each injection reads settings from the cached module instead of keeping its
	// own copy.
	factory<AmaliaVideoOverlaySettings> {
		val amaliaVideoOverlayModule = get<AmaliaVideoOverlayModule>()
		amaliaVideoOverlayModule.settings
	}
}

private val trackingModule = module {
	single<VideoOverlayInteractionTracker> {
		VideoOverlayInteractionTracker(
			dispatcher = get<AmaliaTrackingDispatcher>(),
			trackingEventBuilderFactory = get<AmaliaInteractionTrackingEventBuilderFactory>()
		)
	}
}

private val repositoryModule = module {
	// Uses the HTTP client registered under the mcWorldHttpClient qualifier, not the unqualified
	// one.
	factory<OverlayRecommendationApi> {
		OverlayRecommendationApi(
			get<AmaliaHttpClient>(AmaliaKoinQualifierNetwork.mcWorldHttpClient),
			get<AmaliaDeviceIdProvider>()
		)
	}
	factory<OverlayRecommendationRepository> {
		OverlayRecommendationRepository(get<OverlayRecommendationApi>())
	}
}

private val viewModelModule = module {
	// Parameters are destructured by position, so callers must pass mcId, a nullable userId, then
	// adProperties, in that order; a wrong type or count fails at resolution.
	factory<AmaliaVideoOverlayViewModel> { (mcId: String, userId: String?, adProperties: MCDPGAmaliaVideoOverlayAdProperties) ->
		val amaliaVideoOverlayModule: AmaliaVideoOverlayModule = get<AmaliaVideoOverlayModule>()

		// Each request gets a fresh factory, and create() produces the view model from it.
		AmaliaVideoOverlayViewModelFactory(
			mcId = mcId,
			userId = userId,
			overlayRecommendationRepository = get<OverlayRecommendationRepository>(),
			videoOverlayInteractionTracking = get<VideoOverlayInteractionTracker>(),
			videoUiInteractionTracking = get<VideoUiInteractionTracking>(),
			mainDispatcher = get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher),
			adProperties = adProperties,
			module = amaliaVideoOverlayModule,
			monitor = get<Monitor>(),
			sdkSettings = get<AmaliaSdkSettings>()
		).create()
	}
}

val videoOverlayModules: List<Module> = listOf(
	amaliaModule,
	trackingModule,
	repositoryModule,
	viewModelModule
)
