/*
 * Declares the favourites Koin graph: a single repository on its own preferences file, and use
 * cases created per request that all share it through get().
 */
package nl.garnolin.mcdpg.amalia.media.favourites.di

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import nl.garnolin.mcdpg.amalia.media.favourites.data.FavouritesRepository
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.DeleteFavouriteUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.GetFavouriteStateUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.GetFavouritesUseCase
import nl.garnolin.mcdpg.amalia.media.favourites.usecase.SaveFavouriteUseCase
import org.koin.dsl.module

/**
 * One repository (and one DataStore file) for the whole process; the use cases are cheap.
 */
private val favouritesModule = module {
    // A single, because DataStore allows only one active instance per file in a process.
    single {
        FavouritesRepository(
            PreferenceDataStoreFactory.create {
                // Needs a Context registered in Koin; this file name keeps favourites apart from
                // the playback history store.
                get<Context>().preferencesDataStoreFile("amalia_media_favourites")
            }
        )
    }
    factory { GetFavouritesUseCase(get()) }
    factory { GetFavouriteStateUseCase(get()) }
    factory { SaveFavouriteUseCase(get()) }
    factory { DeleteFavouriteUseCase(get()) }
}

internal val mediaFavouritesModules = listOf(favouritesModule)
