/*
 * Exposes the registered messaging module, its settings and its handler to Koin.
 */
package nl.garnolin.mcdpg.amalia.messaging.di

import nl.garnolin.mcdpg.amalia.messaging.AmaliaMessagingModule
import nl.garnolin.mcdpg.amalia.messaging.handler.MCDPGPlatformMessageHandler
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import org.koin.dsl.module

private val amaliaModule = module {
    single {
        // Fails with an error when this is resolved while no AmaliaMessagingModule is registered.
        get<AmaliaModuleRegistry>().get<AmaliaMessagingModule>()
            ?: error("No module registered for ${AmaliaMessagingModule::class}")
    }

    factory { get<AmaliaMessagingModule>().settings }

    // Bound to the interface type, so consumers resolve the handler directly.
    single<MCDPGPlatformMessageHandler> { get<AmaliaMessagingModule>().messageHandler }
}

internal val messagingModules = listOf(amaliaModule)
