/*
 * Plugs playback history into the module system by handing over the Koin definitions in
 * mediaDataModules. It is built from an empty settings builder, and its install and registration
 * hooks do nothing.
 */
package nl.garnolin.mcdpg.amalia.media.data

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.media.data.di.mediaDataModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * Playback history: the [nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository]
 * the players write to and its use cases.
 */
public class AmaliaMediaDataModule : AmaliaModule<AmaliaMediaDataSettings>(
    AmaliaMediaDataSettings.Builder().build()
) {

    override fun install(context: Context) {}

    override fun onRegistered() {}

    override fun provideKoinModules(): List<Module> = mediaDataModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()
}
