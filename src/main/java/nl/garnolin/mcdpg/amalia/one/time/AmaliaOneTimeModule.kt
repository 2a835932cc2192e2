/*
 * SDK module whose only contribution is its Koin definitions. install and onRegistered do nothing,
 * its settings come from a default builder, and it declares the default module dependencies.
 */
package nl.garnolin.mcdpg.amalia.one.time

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.one.time.di.oneTimeModules
import org.koin.core.module.Module

/**
 * Remembers what was shown to the user once (e.g. the video feedback dialog).
 */
public class AmaliaOneTimeModule : AmaliaModule<AmaliaOneTimeSettings>(
    AmaliaOneTimeSettings.Builder().build()
) {

    override fun install(context: Context) {}

    override fun onRegistered() {}

    override fun provideKoinModules(): List<Module> = oneTimeModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()
}
