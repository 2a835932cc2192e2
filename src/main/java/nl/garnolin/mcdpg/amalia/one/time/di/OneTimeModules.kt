/*
 * Binds the one-time use case to a preferences DataStore on its own file.
 */
package nl.garnolin.mcdpg.amalia.one.time.di

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import nl.garnolin.mcdpg.amalia.one.time.usecase.AmaliaOneTimeUseCase
import org.koin.dsl.module

private val oneTimeModule = module {
    single {
        AmaliaOneTimeUseCase(
            PreferenceDataStoreFactory.create {
                // The stored flags live in this file, so renaming it drops them; single keeps to
                // one DataStore per file.
                get<Context>().preferencesDataStoreFile("amalia_one_time")
            }
        )
    }
}

internal val oneTimeModules = listOf(oneTimeModule)
