/*
 * Registers the games data layer as an AmaliaModule. The BFF environment goes straight into the
 * settings builder, and the caller's lambda can adjust the rest before build. The Koin definitions
 * in gamesDestinationDataModules read these settings back from the registry.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.destination.games.data.di.gamesDestinationDataModules
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment.BffEnvironment
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * The data layer of the games destination: the client of the games BFF in [bffEnvironment] and the
 * stored games state. Settings are built once, when the module is constructed.
 */
public class AmaliaDestinationGamesDataModule(
    bffEnvironment: BffEnvironment,
    settingsBuilder: AmaliaDestinationGamesDataSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaDestinationGamesDataSettings>(
    settings = AmaliaDestinationGamesDataSettings.Builder(bffEnvironment).apply(settingsBuilder).build(),
) {
    // Needs only the default module set of ModuleDependencies.
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    // Returns the same top-level list on every call.
    override fun provideKoinModules(): List<Module> = gamesDestinationDataModules

    override fun onRegistered() = Unit

    override fun install(context: Context) = Unit
}
