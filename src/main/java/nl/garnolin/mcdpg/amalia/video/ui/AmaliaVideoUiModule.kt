package nl.garnolin.mcdpg.amalia.video.ui

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.video.ui.di.videoUiModules
import org.koin.core.module.Module

/**
 * The legacy video player views of the SDK (skins, error view, recommendations).
 */
class AmaliaVideoUiModule(
    val featureProvider: () -> Set<MCDPGVideoFeature> = { emptySet() },
    settingsBuilder: AmaliaVideoUiSettings.Builder.() -> Unit = {},
) : AmaliaModule<AmaliaVideoUiSettings>(
    AmaliaVideoUiSettings.Builder().apply(settingsBuilder).build()
) {
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun provideKoinModules(): List<Module> = videoUiModules

    override fun install(context: Context) {}

    override fun onRegistered() {}
}
