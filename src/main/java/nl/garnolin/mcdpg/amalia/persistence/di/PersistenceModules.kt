/*
 * Binds both stored-value classes to the application context given to Koin; androidContext throws
 * when Koin was started without one.
 */
package nl.garnolin.mcdpg.amalia.persistence.di

import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCacheDataStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Singles: the data store allows only one instance per file in a process.
 */
internal val persistenceModules: List<Module> = listOf(
    module {
        single { AmaliaCache(androidContext()) }
        single { AmaliaCacheDataStore(androidContext()) }
    }
)
