/*
 * Plugs the modern video UI into the Amalia module system: settings come from applying the
 * caller's lambda to a new Builder, dependencies are the defaults, and behaviour is supplied only
 * through the videoModernUiModules Koin definitions.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.video.modern.ui.di.videoModernUiModules
import org.koin.core.module.Module as KoinModule

public class AmaliaVideoModernUiModule(
    settingsBuilder: AmaliaVideoModernUiSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaVideoModernUiSettings>(AmaliaVideoModernUiSettings.Builder().apply(settingsBuilder).build()) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> {
        return ModuleDependencies.defaults()
    }

    override fun provideKoinModules(): List<KoinModule> {
        return videoModernUiModules
    }

    /**
     * Both lifecycle hooks are deliberate no-ops.
     */
    override fun install(context: Context) = Unit

    override fun onRegistered() = Unit
}
