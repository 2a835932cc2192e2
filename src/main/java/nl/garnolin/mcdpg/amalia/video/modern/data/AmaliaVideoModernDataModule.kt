package nl.garnolin.mcdpg.amalia.video.modern.data

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.video.modern.data.di.videoModernDataModules
import org.koin.core.module.Module

/**
 * Provides data access abstractions for the Amalia Video Modern feature set.
 *
 * @param settingsBuilder builder scope for the 'video modern data' module configuration
 */
public class AmaliaVideoModernDataModule(
    settingsBuilder: AmaliaVideoModernDataSettings.Builder.() -> Unit,
) : AmaliaModule<AmaliaVideoModernDataSettings>(
    settings = AmaliaVideoModernDataSettings.Builder().apply(settingsBuilder).build(),
) {

    /**
     * Declares which other Amalia modules this one requires, as listed by ModuleDependencies.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    /**
     * Nothing to initialise at install or registration; this module only contributes Koin
     * definitions.
     */
    override fun install(context: Context) {
        // No-op
    }

    override fun onRegistered() {
        // No-op
    }

    override fun provideKoinModules(): List<Module> = videoModernDataModules
}
