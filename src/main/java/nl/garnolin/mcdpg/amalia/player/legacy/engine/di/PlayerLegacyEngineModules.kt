/*
 * Assembles the legacy player engine's Koin modules into one list. One module exposes the
 * registered engine module and its settings. Another binds each resolver and call type to its
 * definition object. The remaining modules delegate their contents to block functions that receive
 * the module DSL receiver.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.legacy.engine.AmaliaPlayerLegacyEngineModule
import nl.garnolin.mcdpg.amalia.player.legacy.engine.AmaliaPlayerLegacyEngineSettings
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsPodcastResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsVideoResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.OmnyStudioClipResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.OmnyStudioPlaylistCall
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.TargetGameAdCall
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.TargetVideoAdCall
import org.koin.dsl.module

/**
 * Bridges the module registry into Koin, so engine code can inject the engine module and its
 * settings directly.
 */
private val amaliaModule = module {
    single<AmaliaPlayerLegacyEngineModule> {
        // Looks the engine up by class. If nothing is registered, creating the singleton fails
        // with this message instead of yielding null.
        val module: AmaliaModule<*> = checkNotNull(get<AmaliaModuleRegistry>().get(AmaliaPlayerLegacyEngineModule::class)) {
            "No module registered for ${AmaliaPlayerLegacyEngineModule::class}"
        }
        // The registry hands back a generic AmaliaModule, so this cast narrows it and throws if
        // the stored entry is another type.
        module as AmaliaPlayerLegacyEngineModule
    }
    // A factory, so the settings are re-read from the single engine instance on each request.
    factory<AmaliaPlayerLegacyEngineSettings> { get<AmaliaPlayerLegacyEngineModule>().settings }
}

private val coreModule = module {
    CoreModuleLambda(this)
}

/**
 * The OmnyStudio playlist call and both Target calls read a StateMachine as their first injection
 * parameter, so callers must pass one, for example through parametersOf. The three resolvers need
 * no parameter.
 */
private val callModule = module {
    factory<MyChannelsPodcastResolver>(definition = MyChannelsPodcastResolverDefinition)
    factory<MyChannelsVideoResolver>(definition = MyChannelsVideoResolverDefinition)
    factory<OmnyStudioClipResolver>(definition = OmnyStudioClipResolverDefinition)
    factory<OmnyStudioPlaylistCall>(definition = OmnyStudioPlaylistCallDefinition)
    factory<TargetGameAdCall>(definition = TargetGameAdCallDefinition)
    factory<TargetVideoAdCall>(definition = TargetVideoAdCallDefinition)
}

private val resolversModule = module {
    ResolversModuleBlock(this)
}

private val factoriesModule = module {
    FactoriesModuleLambda(this)
}

private val preparersModule = module {
    PreparersModuleBlock(this)
}

private val monitoringModule = module {
    MonitoringModuleBlock(this)
}

/**
 * Groups every definition so the engine can be loaded as one set. Internal visibility keeps the
 * list inside this Kotlin module.
 */
internal val playerLegacyEngineModules = listOf(
    amaliaModule,
    monitoringModule,
    coreModule,
    callModule,
    factoriesModule,
    preparersModule,
    resolversModule
)
