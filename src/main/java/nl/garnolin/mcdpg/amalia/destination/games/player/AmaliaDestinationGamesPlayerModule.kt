/*
 * Registers the games player as an AmaliaModule, with settings built from the host's themes and
 * the builder lambda. The inline Koin module looks up the registered instance in
 * AmaliaModuleRegistry and offers its settings for injection. Resolving either definition before
 * registration fails.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme.MCDPGGameDestinationPlayerThemesData
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The games player with the host's [themesData] and, through [settingsBuilder], its feedback
 * launcher. Settings are built once, when the module is constructed.
 */
public class AmaliaDestinationGamesPlayerModule(
    themesData: MCDPGGameDestinationPlayerThemesData,
    settingsBuilder: AmaliaDestinationGamesPlayerSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaDestinationGamesPlayerSettings>(
    settings = AmaliaDestinationGamesPlayerSettings.Builder(themesData).apply(settingsBuilder).build(),
) {
    // Needs only the default module set of ModuleDependencies.
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    /**
     * The settings, read back from the registry; the player screen that would use them is not in
     * the first commit.
     */
    override fun provideKoinModules(): List<Module> = listOf(
        module {
            // The error names the missing module class; as a single, the registry is queried once
            // per Koin container.
            single {
                get<AmaliaModuleRegistry>().get<AmaliaDestinationGamesPlayerModule>()
                    ?: error("No module registered for ${AmaliaDestinationGamesPlayerModule::class}")
            }
            // A factory, so the settings are read from the module each time they are injected.
            factory { get<AmaliaDestinationGamesPlayerModule>().settings }
        }
    )

    // Registration and install are no-ops; the settings are reachable only through Koin.
    override fun onRegistered() = Unit

    override fun install(context: Context) = Unit
}
