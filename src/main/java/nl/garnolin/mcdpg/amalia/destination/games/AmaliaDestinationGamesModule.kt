/*
 * Registers the games destination as an AmaliaModule whose settings combine the host's themes with
 * the builder lambda. Its inline Koin module resolves the registered instance from
 * AmaliaModuleRegistry and exposes that instance's settings. The module must therefore be
 * registered before these definitions are resolved.
 */
package nl.garnolin.mcdpg.amalia.destination.games

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The games destination with the host's [themes] and, through [settingsBuilder], its feedback and
 * URL launchers. Settings are built once, when the module is constructed.
 */
public class AmaliaDestinationGamesModule(
    themes: MCDPGGamesDestinationThemes,
    settingsBuilder: AmaliaDestinationGamesSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaDestinationGamesSettings>(
    settings = AmaliaDestinationGamesSettings.Builder(themes).apply(settingsBuilder).build(),
) {
    // Needs only the default module set of ModuleDependencies.
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    /**
     * The settings, read back from the registry; the screens that would use them are not in the
     * first commit.
     */
    override fun provideKoinModules(): List<Module> = listOf(
        module {
            // Fails with an error naming the class if the registry holds no module of this type.
            // As a single, the lookup runs once per Koin container.
            single {
                get<AmaliaModuleRegistry>().get<AmaliaDestinationGamesModule>()
                    ?: error("No module registered for ${AmaliaDestinationGamesModule::class}")
            }
            // A factory, so AmaliaDestinationGamesSettings is read from the registered module on
            // each injection.
            factory { get<AmaliaDestinationGamesModule>().settings }
        }
    )

    // Registration and install are no-ops; the settings are reachable only through Koin.
    override fun onRegistered() = Unit

    override fun install(context: Context) = Unit
}
