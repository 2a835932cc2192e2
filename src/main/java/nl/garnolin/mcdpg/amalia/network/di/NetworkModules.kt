/*
 * Koin definitions that turn the registered network module's settings into two ready HTTP clients.
 * amaliaModule pulls AmaliaNetworkModule out of AmaliaModuleRegistry and exposes its settings.
 * configurationModule derives the base URLs and one lenient Json from those settings. clientModule
 * combines both into two qualified AmaliaHttpClient singles; they share the Json and the client
 * factory but differ in interceptor and base URL. The three modules only work when loaded
 * together, and the registry and AmaliaSdkSettings must be defined in the same Koin graph.
 */
package nl.garnolin.mcdpg.amalia.network.di

import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkSettings
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.client.AmaliaKtorClientFactory
import nl.garnolin.mcdpg.amalia.network.client.OkHttpClientBuilderFactory
import nl.garnolin.mcdpg.amalia.network.environment.EnvironmentProvider
import nl.garnolin.mcdpg.amalia.network.interceptor.MyChannelsBrandHeaderInterceptor
import nl.garnolin.mcdpg.amalia.network.interceptor.TargetApiKeyInterceptorFactory
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The first commit holds no key of the ad targeting API.
 */
private const val TARGET_API_KEY = ""

private val amaliaModule = module {
    single<AmaliaNetworkModule> {
        // Resolved lazily, so a missing registration fails with IllegalStateException on the first
        // get, not when the modules load. A registry entry of another type fails the cast.
        get<AmaliaModuleRegistry>()
            .get(AmaliaNetworkModule::class)
            ?.let { it as AmaliaNetworkModule }
            ?: error("No module registered for ${AmaliaNetworkModule::class}")
    }
    // A factory, so each get reads the settings from the single network module again.
    factory<AmaliaNetworkSettings> { get<AmaliaNetworkModule>().settings }
}

private val configurationModule = module {
    single { EnvironmentProvider(get<AmaliaNetworkSettings>()) }
    single(AmaliaKoinQualifierNetwork.apiLenientJson) {
        Json {
            // Lenient parsing plus ignored unknown keys lets responses carry fields the models
            // don't declare without failing deserialization.
            isLenient = true
            ignoreUnknownKeys = true
        }
    }
}

private val clientModule = module {
    single { MyChannelsBrandHeaderInterceptor(get<AmaliaSdkSettings>().brand) }
    single { TargetApiKeyInterceptorFactory(TARGET_API_KEY) }
    single { OkHttpClientBuilderFactory(get<AmaliaNetworkSettings>()) }
    single { AmaliaKtorClientFactory(get<OkHttpClientBuilderFactory>()) }

    single(AmaliaKoinQualifierNetwork.mcWorldHttpClient) {
        val json = get<Json>(AmaliaKoinQualifierNetwork.apiLenientJson)
        val brandHeaderInterceptor = get<MyChannelsBrandHeaderInterceptor>()
        AmaliaHttpClient(
            ktorHttpClient = get<AmaliaKtorClientFactory>().createClient(
                platformEngineConfigHandler = { addInterceptor(brandHeaderInterceptor) },
                commonConfigHandler = { json(json) },
            ),
            baseUrl = get<EnvironmentProvider>().mcWorld,
            sdkSettings = get<AmaliaSdkSettings>(),
        )
    }

    single(AmaliaKoinQualifierNetwork.adHttpClient) {
        val json = get<Json>(AmaliaKoinQualifierNetwork.apiLenientJson)
        // create builds a new interceptor on each call; here it runs once, because the client is a
        // single.
        val apiKeyInterceptor = get<TargetApiKeyInterceptorFactory>().create()
        AmaliaHttpClient(
            ktorHttpClient = get<AmaliaKtorClientFactory>().createClient(
                platformEngineConfigHandler = { addInterceptor(apiKeyInterceptor) },
                commonConfigHandler = { json(json) },
            ),
            baseUrl = get<EnvironmentProvider>().advertising,
            sdkSettings = get<AmaliaSdkSettings>(),
        )
    }
}

val networkModules: List<Module> = listOf(
    amaliaModule,
    configurationModule,
    clientModule,
)
