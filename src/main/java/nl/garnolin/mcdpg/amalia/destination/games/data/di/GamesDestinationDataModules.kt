/*
 * Wires the games data layer into Koin in three parts: the registered module and its settings, the
 * HTTP stack for the games BFF, and the use cases. The HTTP stack is built as a chain. The
 * environment provider and brand header interceptor feed BffAmaliaHttpClientProvider, and its
 * client is wrapped with an error converter into BffHttpClient. Qualifiers keep the games Json and
 * HTTP client apart from other definitions of the same types.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataModule
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.BffAmaliaHttpClientProvider
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.BffBrandHeaderInterceptor
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.BffHttpClient
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.converter.AmaliaBffResponseHttpErrorConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment.BffEnvironmentProvider
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaMarkIntroductionShownUsecase
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    // Fails with an error if AmaliaDestinationGamesDataModule was not registered in
    // AmaliaModuleRegistry before resolution.
    single {
        get<AmaliaModuleRegistry>().get<AmaliaDestinationGamesDataModule>()
            ?: error("No module registered for ${AmaliaDestinationGamesDataModule::class}")
    }
    // A factory, so the settings are read from the registered module on each injection.
    factory { get<AmaliaDestinationGamesDataModule>().settings }
}

private val networkModule = module {
    single { BffEnvironmentProvider(get()) }
    single { BffBrandHeaderInterceptor(get()) }
    // Aliases the network module's lenient API Json under a games qualifier, so the HTTP client
    // and the error converter share one instance.
    single(AmaliaKoinQualifierGamesDestinationData.json) {
        get<Json>(AmaliaKoinQualifierNetwork.apiLenientJson)
    }
    // Only the provider's httpClient is kept, and as a single it is built once.
    single(AmaliaKoinQualifierGamesDestinationData.bffHttpClient) {
        BffAmaliaHttpClientProvider(
            brandHeaderInterceptor = get(),
            ktorClientFactory = get(),
            environmentProvider = get(),
            json = get(AmaliaKoinQualifierGamesDestinationData.json),
            sdkSettings = get(),
        ).httpClient
    }
    // Error bodies are decoded with the same lenient Json as successful responses.
    single { AmaliaBffResponseHttpErrorConverter(get(AmaliaKoinQualifierGamesDestinationData.json)) }
    single {
        // The qualifier selects the games BFF client out of the AmaliaHttpClient definitions.
        BffHttpClient(
            amaliaClient = get<AmaliaHttpClient>(AmaliaKoinQualifierGamesDestinationData.bffHttpClient),
            httpErrorConverter = get(),
        )
    }
}

private val useCaseModule = module {
    // A factory, so each injection builds a new use case.
    factory { AmaliaMarkIntroductionShownUsecase(get()) }
}

/**
 * The Koin definitions of [AmaliaDestinationGamesDataModule]: the games BFF client and the games
 * data use cases. The JSON, the Ktor client factory and the SDK settings come from the network
 * module and the SDK.
 */
internal val gamesDestinationDataModules: List<Module> = listOf(
    amaliaModule,
    networkModule,
    useCaseModule,
)
