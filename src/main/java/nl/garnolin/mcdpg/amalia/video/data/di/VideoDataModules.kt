/*
 * Koin definitions for video data. The module instance and its settings come from the module
 * registry, the recommendations API gets a device id provider and the qualified HTTP client, and
 * the repository wraps that API. videoDataModules groups them for loading together.
 */
package nl.garnolin.mcdpg.amalia.video.data.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.video.data.AmaliaVideoDataModule
import nl.garnolin.mcdpg.amalia.video.data.recommendation.RecommendationsApi
import nl.garnolin.mcdpg.amalia.video.data.recommendation.RecommendationsRepository
import org.koin.dsl.module

private val amaliaModule = module {
    // Single, so the registry lookup runs once; with nothing registered, resolving fails with
    // error's IllegalStateException.
    single {
        // Resolves the registered module instance from the module registry
        val module = get<AmaliaModuleRegistry>().get(AmaliaVideoDataModule::class)
            ?: error("No module registered for ${AmaliaVideoDataModule::class}")
        module as AmaliaVideoDataModule
    }
    // Factory, so every resolution reads settings again from that single module instance.
    factory { get<AmaliaVideoDataModule>().settings }
}

private val apiModule = module {
    factory {
        RecommendationsApi(
            deviceIdProvider = get(),
            mcWorldHttpClient = get(
                qualifier = AmaliaKoinQualifierNetwork.mcWorldHttpClient
            )
        )
    }
}

private val repositoryModule = module {
    factory {
        RecommendationsRepository(api = get())
    }
}

internal val videoDataModules = listOf(amaliaModule, apiModule, repositoryModule)
