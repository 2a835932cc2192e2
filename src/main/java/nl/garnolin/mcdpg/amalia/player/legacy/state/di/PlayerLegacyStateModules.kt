/*
 * Registers the Koin definitions for the legacy player state. The module instance is looked up
 * once from the shared registry and then cached, while its settings and the history mapper are
 * built fresh on each injection.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.legacy.state.AmaliaPlayerLegacyStateModule
import nl.garnolin.mcdpg.amalia.player.legacy.state.history.HistoryItemMapper
import org.koin.dsl.module

private val amaliaModule =
    module {
        single {
            // If nothing is registered for this class, checkNotNull throws an
            // IllegalStateException when the definition is first resolved.
            val module = get<AmaliaModuleRegistry>().get(AmaliaPlayerLegacyStateModule::class)
            checkNotNull(module) { "No module registered for ${AmaliaPlayerLegacyStateModule::class}" }
            module as AmaliaPlayerLegacyStateModule
        }

        factory {
            get<AmaliaPlayerLegacyStateModule>().settings
        }
    }

private val utilModule =
    module {
        factory {
            HistoryItemMapper()
        }
    }

val playerLegacyStateModules = listOf(amaliaModule, utilModule)
