/*
 * Declares the Koin graph for playback history: one repository over a preferences DataStore file,
 * plus use cases created fresh per request that each receive that shared repository through get().
 */
package nl.garnolin.mcdpg.amalia.media.data.di

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.media.data.playback.usecase.GetContinueListeningMediaUseCase
import nl.garnolin.mcdpg.amalia.media.data.playback.usecase.GetInProgressMediaUseCase
import nl.garnolin.mcdpg.amalia.media.data.playback.usecase.GetMediaHistoryUseCase
import org.koin.dsl.module

/**
 * One history repository (and one DataStore file) for the whole process.
 */
private val playbackModule = module {
    // A single, because DataStore allows only one active instance per file in a process, and a
    // second instance for this file would fail once used.
    single {
        PlayerHistoryRepository(
            PreferenceDataStoreFactory.create {
                // Needs a Context registered in Koin, and the file name must differ from the other
                // stores, such as the favourites file.
                get<Context>().preferencesDataStoreFile("amalia_media_playback_history")
            }
        )
    }
    factory { PlayerHistoryKeyProvider() }
    factory { GetMediaHistoryUseCase(get()) }
    factory { GetInProgressMediaUseCase(get()) }
    factory { GetContinueListeningMediaUseCase(get()) }
}

internal val mediaDataModules = listOf(playbackModule)
