/*
 * Koin definitions that wire the player compat layer. The compat module instance is fetched from
 * the registry, and its settings choose whether the shared PlayerManagerPool wraps the modern or
 * the legacy pool delegate. Delegate factories, mappers and the intent resolver are factories and
 * are rebuilt on every lookup. The pool delegates and the pool itself are singles. The registry,
 * legacy engine types, HTTP client and main dispatcher must come from modules defined elsewhere,
 * or resolution fails.
 */
package nl.garnolin.mcdpg.amalia.player.compat.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.compat.AmaliaPlayerCompatModule
import nl.garnolin.mcdpg.amalia.player.compat.AmaliaPlayerCompatSettings
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.player.compat.mapper.CompatMediaMapper
import nl.garnolin.mcdpg.amalia.player.compat.mapper.PlayerManagerMapper
import nl.garnolin.mcdpg.amalia.player.compat.mapper.StateMapper
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.PlayerManagerDelegateLegacy
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.PlayerManagerDelegateModern
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.resolver.MyChannelsVideoMediaIntentResolver
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.resolver.VideoMediaIntentResolver
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.intent.resolver.VideoProductionInfoApi
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPool
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPoolDelegateLegacy
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPoolDelegateModern
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerPoolLegacy
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule: Module = module {
    single<AmaliaPlayerCompatModule> {
        // The compat module instance is owned by the registry; fail fast if it was never registered
        (get<AmaliaModuleRegistry>().get(AmaliaPlayerCompatModule::class)
            ?: error("No module registered for ${ AmaliaPlayerCompatModule::class }")) as AmaliaPlayerCompatModule
    }
    // As a factory, this reads the settings property of the single compat module on every lookup
    // rather than caching one value.
    factory<AmaliaPlayerCompatSettings> {
        get<AmaliaPlayerCompatModule>().settings
    }
}

private val playerModule: Module = module {
    factory<PlayerManagerDelegateLegacy.Factory> {
        PlayerManagerDelegateLegacy.Factory(playerManagerLegacyFactory = get<PlayerManagerLegacy.Factory>())
    }
    factory<PlayerManagerDelegateModern.Factory> {
        PlayerManagerDelegateModern.Factory(
            mediaMapper = get<CompatMediaMapper>(),
            stateMapper = get<StateMapper>(),
            mediaIntentResolver = get<VideoMediaIntentResolver>(),
            mainDispatcher = get(AmaliaKoinQualifierUtilKotlin.mainDispatcher)
        )
    }
    // Builds a fresh resolver chain on each lookup. The production-info API uses the qualified
    // HTTP client, and the unqualified get() is resolved by the second parameter's type.
    factory<VideoMediaIntentResolver> {
        VideoMediaIntentResolver(
            MyChannelsVideoMediaIntentResolver(
                VideoProductionInfoApi(get(AmaliaKoinQualifierNetwork.mcWorldHttpClient)),
                get()
            )
        )
    }
}

private val playerPoolModule: Module = module {
    single<PlayerManagerPoolDelegateLegacy> {
        PlayerManagerPoolDelegateLegacy(
            pool = get<PlayerManagerPoolLegacy>(),
            mapper = get<PlayerManagerMapper>()
        )
    }
    single<PlayerManagerPoolDelegateModern> {
        PlayerManagerPoolDelegateModern(delegateFactory = get<PlayerManagerDelegateModern.Factory>())
    }
    // Because this is a single, the useModernPlayer flag is read once, on first resolution. Only
    // the chosen branch's delegate is built by this definition.
    single<PlayerManagerPool> {
        // The compat settings choose the pool: the modern player's, or the legacy engine's.
        PlayerManagerPool(
            playerManagerPoolDelegate = if (get<AmaliaPlayerCompatSettings>().useModernPlayer) {
                get<PlayerManagerPoolDelegateModern>()
            } else {
                get<PlayerManagerPoolDelegateLegacy>()
            }
        )
    }
}

private val mapperModule: Module = module {
    factory<PlayerManagerMapper> {
        PlayerManagerMapper()
    }
    factory<CompatMediaMapper> { CompatMediaMapper() }
    // Each StateMapper receives its own new CompatMediaMapper, separate from the instance given to
    // the modern delegate factory.
    factory<StateMapper> { StateMapper(mediaMapper = get<CompatMediaMapper>()) }
}

/**
 * The four modules depend on one another: the pool needs the delegate factory, the settings and
 * the mapper. They are therefore exported as one list to be loaded together.
 */
val playerCompatModules: List<Module> = listOf(
    amaliaModule,
    playerModule,
    playerPoolModule,
    mapperModule
)
