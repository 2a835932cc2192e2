/*
 * SDK module that only contributes Koin definitions. install and onRegistered do nothing, its
 * settings come from a default builder, and it asks for the default module dependencies. The
 * stored-value classes it names are bound in persistenceModules.
 */
package nl.garnolin.mcdpg.amalia.persistence

import android.content.Context
import dependencies.ModuleDependencies
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.persistence.di.persistenceModules
import org.koin.core.module.Module

/**
 * Module of the SDK's stored values: [nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache] and
 * [nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCacheDataStore].
 */
class AmaliaPersistenceModule : AmaliaModule<AmaliaPersistenceSettings>(AmaliaPersistenceSettings.Builder().build()) {

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = ModuleDependencies.defaults()

    override fun onRegistered() {
    }

    override fun install(context: Context) {
    }

    override fun provideKoinModules(): List<Module> = persistenceModules
}
