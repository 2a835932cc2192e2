package nl.garnolin.mcdpg.amalia.tracking.di

import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider
import org.koin.dsl.module

/**
 * The one tracking dispatcher of the SDK (the host app observes it through
 * [MCDPGTrackingDispatcher.instance]) and the interaction event builder factory its trackers use.
 */
val trackingModules = module {
    single { MCDPGTrackingDispatcher() }
    factory { AmaliaInteractionTrackingEventBuilderFactory() }
    single { AmaliaPlayerTrackingSceneProvider() }
}
