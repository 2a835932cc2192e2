/*
 * Koin wiring of the car data area. The API gets the client registered under the mcWorldHttpClient
 * qualifier, and repositories and use cases receive their collaborators by type. Everything except
 * RadioRepository is a factory, so each injection gets a new instance.
 */
package nl.garnolin.mcdpg.amalia.car.data.di

import nl.garnolin.mcdpg.amalia.car.data.CarApi
import nl.garnolin.mcdpg.amalia.car.data.mapper.RadioStationMediaMapper
import nl.garnolin.mcdpg.amalia.car.data.repository.CarRepository
import nl.garnolin.mcdpg.amalia.car.data.repository.RadioRepository
import nl.garnolin.mcdpg.amalia.car.data.usecase.SearchHistoryUsecase
import nl.garnolin.mcdpg.amalia.car.data.usecase.SearchLatestEpisodesUsecase
import nl.garnolin.mcdpg.amalia.car.data.usecase.SearchUsecase
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.podcast.data.usecase.FilterPodcastsUseCase
import org.koin.dsl.module

private val carDataModule = module {
    factory { CarApi(get(AmaliaKoinQualifierNetwork.mcWorldHttpClient)) }
    factory { CarRepository(get()) }
    // A single, so the radio stations it has fetched stay cached.
    single { RadioRepository(get()) }
    factory { RadioStationMediaMapper(get()) }
    // FilterPodcastsUseCase is created here directly rather than resolved from Koin.
    factory { SearchHistoryUsecase(get(), FilterPodcastsUseCase()) }
    factory { SearchLatestEpisodesUsecase(get()) }
    factory { SearchUsecase(get(), get()) }
}

internal val carDataModules = listOf(carDataModule)
