/*
 * Registers the game player with the SDK. It keeps the deep link adapter, the video data source
 * and the config loader as public fields, and builds its settings by running the caller's lambda
 * on a fresh builder; leaving the lambda out keeps the builder's defaults. It adds no Koin modules
 * and its install and registration hooks are empty.
 */
package nl.garnolin.mcdpg.amalia.game.player

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import games.GameDeeplinkAdapter
import integration.VideoDataSource
import org.koin.core.module.Module

/**
 * The game player of the SDK, with the app's game deep links, video data source and game configuration.
 */
class AmaliaGamePlayerModule(
    val gameDeeplinkAdapter: GameDeeplinkAdapter,
    val videoDataSource: VideoDataSource,
    val gameConfigLoader: () -> Unit,
    settingsBuilder: AmaliaGamePlayerSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaGamePlayerSettings>(
    AmaliaGamePlayerSettings.Builder().apply(settingsBuilder).build()
) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = emptyList()

    override fun install(context: Context) {}

    override fun onRegistered() {}
}
