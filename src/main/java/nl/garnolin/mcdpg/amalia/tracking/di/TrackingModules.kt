/*
 * Registers the tracking objects in Koin. The dispatcher, scene provider and ad properties are
 * singletons shared by every tracker, while builder factories and external tracking reducers are
 * created anew for each injection.
 */
package nl.garnolin.mcdpg.amalia.tracking.di

import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.external.AmaliaExternalTrackingApi
import nl.garnolin.mcdpg.amalia.tracking.external.AmaliaExternalTrackingReducer
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingAdProperties
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.dsl.module

/**
 * The one tracking dispatcher of the SDK (the host app observes it through
 * [MCDPGTrackingDispatcher.instance]) and the interaction event builder factory its trackers use.
 */
val trackingModules = module {
    // single, so every tracker resolved from this Koin dispatches through the same instance.
    single { MCDPGTrackingDispatcher() }
    factory { AmaliaInteractionTrackingEventBuilderFactory() }
    single { AmaliaPlayerTrackingSceneProvider() }
    single { AmaliaPlayerTrackingAdProperties() }
    // One per player: it remembers whether that player's start ping was sent.
    factory {
        // Needs the HTTP client qualified as mcWorldHttpClient and the io dispatcher to be
        // registered; resolving either fails otherwise. Each injection builds a new API and
        // reducer.
        AmaliaExternalTrackingReducer(
            AmaliaExternalTrackingApi(get(AmaliaKoinQualifierNetwork.mcWorldHttpClient)),
            get(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
        )
    }
}
