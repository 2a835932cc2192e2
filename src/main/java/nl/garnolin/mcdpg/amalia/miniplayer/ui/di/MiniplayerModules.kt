/*
 * Koin definitions that wire the miniplayer UI: the registered miniplayer module and its settings,
 * a theme factory, a media router, an interaction tracker, one shared state repository and the
 * view model, all gathered into one list to load together.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.di

import nl.garnolin.mcdpg.amalia.miniplayer.ui.AmaliaMiniplayerUiModule
import nl.garnolin.mcdpg.amalia.miniplayer.ui.repository.MiniplayerStateRepository
import nl.garnolin.mcdpg.amalia.miniplayer.ui.router.MiniplayerMediaRouter
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MiniplayerTheme
import nl.garnolin.mcdpg.amalia.miniplayer.ui.tracking.PodcastMiniplayerInteractionTracker
import nl.garnolin.mcdpg.amalia.miniplayer.ui.viewmodel.MiniplayerViewModel
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private val amaliaModule =
    module {
        single {
            // Fails on first resolution rather than at startup when the registry has no entry for
            // this class, and the cast below assumes the registry stores this class's own instance
            // under its key.
            val module: AmaliaModule<*> =
                get<AmaliaModuleRegistry>().get(AmaliaMiniplayerUiModule::class)
                    ?: error("No module registered for ${AmaliaMiniplayerUiModule::class}")
            module as AmaliaMiniplayerUiModule
        }
        // A factory over the singleton, so each request reads the settings of the one registered
        // module.
        factory { get<AmaliaMiniplayerUiModule>().settings }
    }

private val themeFactory =
    module {
        factory { MiniplayerTheme.Factory(get()) }
    }

private val routers =
    module {
        factory { MiniplayerMediaRouter(get()) }
    }

private val tracking =
    module {
        factory { PodcastMiniplayerInteractionTracker(get(), get()) }
    }

private val repositories =
    module {
        // A single, so every miniplayer view model shares one state repository.
        single {
            MiniplayerStateRepository(
                currentAudioPlayerProvider = get(),
                ioDispatcher = get(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher),
            )
        }
    }

private val viewModels =
    module {
        viewModel {
            MiniplayerViewModel(
                miniplayerStateRepository = get(),
                audioPlayerInteractionTracker = get(),
                audioPlayerModernControlTracking = get(),
                mainDispatcher = get(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            )
        }
    }

val miniplayerModules =
    listOf(
        amaliaModule,
        themeFactory,
        routers,
        tracking,
        repositories,
        viewModels,
    )
