/*
 * Hands the favourites Koin definitions from mediaFavouritesModules to the module system. It is
 * built from default settings, and its install and registration hooks are empty.
 */
package nl.garnolin.mcdpg.amalia.media.favourites

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.media.favourites.di.mediaFavouritesModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * Favourite podcast series and video shows, stored on the device.
 */
public class AmaliaMediaFavouritesModule : AmaliaModule<AmaliaMediaFavouritesSettings>(
    AmaliaMediaFavouritesSettings.Builder().build()
) {

    override fun install(context: Context) {}

    override fun onRegistered() {}

    override fun provideKoinModules(): List<Module> = mediaFavouritesModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()
}
