/*
 * Registers the audio-article feature with Koin as six modules, exported together as
 * audioArticleModules. The feature's module object comes from AmaliaModuleRegistry and supplies
 * the settings, while the network, repository and player bindings stack on each other: the HTTP
 * client provider feeds ArticleAudioApi, the repository wraps that API, and the player uses the
 * repository. The player and view model bindings take an MCDPGArticleAudioMetadata parameter when
 * resolved, so each article gets its own instance. Types such as AmaliaModuleRegistry, Json, the
 * dispatchers and the history repository must be bound by other modules loaded alongside these.
 */
package nl.garnolin.mcdpg.amalia.audio.article.di

import properties.TrackerProperties
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.audio.article.AmaliaAudioArticleModule
import nl.garnolin.mcdpg.amalia.audio.article.AmaliaAudioArticleSettings
import nl.garnolin.mcdpg.amalia.audio.article.data.ArticleAudioMapper
import nl.garnolin.mcdpg.amalia.audio.article.data.ArticleAudioRepository
import nl.garnolin.mcdpg.amalia.audio.article.data.network.ArticleAudioApi
import nl.garnolin.mcdpg.amalia.audio.article.data.network.client.ArticleAudioHttpClientProvider
import nl.garnolin.mcdpg.amalia.audio.article.ui.player.MCDPGArticleAudioPlayer
import nl.garnolin.mcdpg.amalia.audio.article.ui.player.MCDPGArticleAudioPlayerProvider
import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata
import nl.garnolin.mcdpg.amalia.audio.article.data.tracking.AmaliaArticleAudioResolverTracking
import nl.garnolin.mcdpg.amalia.audio.article.ui.player.tracking.ArticleAudioTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.ArticleAudioViewModel
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AudioAuthGateStarter
import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.network.client.AmaliaKtorClientFactory
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.network.environment.EnvironmentProvider
import nl.garnolin.mcdpg.amalia.network.interceptor.MyChannelsBrandHeaderInterceptor
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaNetworkExceptionMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.MCDPGAudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    // As a single, the registry lookup runs once per Koin container; if nothing is registered,
    // error() throws on the first resolution, not when the modules are loaded.
    single<AmaliaAudioArticleModule> {
        get<AmaliaModuleRegistry>()
            .get(AmaliaAudioArticleModule::class)
            ?.let { it as AmaliaAudioArticleModule }
            ?: error("No module registered for ${AmaliaAudioArticleModule::class}")
    }

    // A factory, so every request reads settings again from the one shared module object.
    factory<AmaliaAudioArticleSettings> { get<AmaliaAudioArticleModule>().settings }
}

private val trackingModule =
    module {
        factory {
            // TrackerProperties is passed directly as an object reference, not resolved from Koin.
            ArticleAudioTrackingPropertiesProvider(
                TrackerProperties,
                get<AmaliaPlayerModernTrackingKeyFactory>(),
            )
        }

        factory {
            // Binds a factory of trackers rather than a tracker, so the player can build its own.
            AmaliaArticleAudioResolverTracking.Factory(
                get<AmaliaAudioPlayerModernResolverTrackingReducer.Factory>(),
                get<AmaliaNetworkExceptionMapper>(),
            )
        }
    }

private val networkModule =
    module {
        factory {
            // The lenient Json is selected by the apiLenientJson qualifier; without it Koin would
            // look up an unqualified Json binding.
            ArticleAudioHttpClientProvider(
                get<AmaliaKtorClientFactory>(),
                get<Json>(AmaliaKoinQualifierNetwork.apiLenientJson),
                get<MyChannelsBrandHeaderInterceptor>(),
                get<EnvironmentProvider>(),
                get<AmaliaSdkSettings>(),
            )
        }

        factory {
            // Both bindings are factories, so each ArticleAudioApi resolution builds a new
            // ArticleAudioHttpClientProvider to take its httpClient from.
            ArticleAudioApi(get<ArticleAudioHttpClientProvider>().httpClient)
        }
    }

private val repositoryModule = module {
    // The repository and the player each receive their own mapper instance, since this is a
    // factory.
    factory { ArticleAudioMapper() }
    factory { ArticleAudioRepository(get<ArticleAudioApi>(), get<ArticleAudioMapper>()) }
}

/**
 * Callers must supply the metadata with parametersOf; resolving this player without it fails. The
 * main and IO dispatchers are told apart only by their qualifiers, and MCDPGAudioPlayerCoordinator
 * is passed as an object rather than resolved.
 */
private val playerModule = module {
    // The article's metadata is supplied by the caller.
    factory { (metadata: MCDPGArticleAudioMetadata) ->
        MCDPGArticleAudioPlayer(
            metadata,
            get<ArticleAudioRepository>(),
            get<ArticleAudioMapper>(),
            get<AmaliaPlayerModernSessionIdProvider>(),
            get<AmaliaArticleAudioResolverTracking.Factory>(),
            get<PlayerHistoryRepository>(),
            get<PlayerHistoryKeyProvider>(),
            get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
            MCDPGAudioPlayerCoordinator,
            get<AudioAuthGateStarter>(),
        )
    }

    // Binds the MCDPGArticleAudioPlayerProvider object itself, so every request gets that same
    // object.
    single { MCDPGArticleAudioPlayerProvider }
}

private val viewModelModule =
    module {
        // The metadata only counts when the view model is first created for its owner; later
        // requests from the same owner return the existing instance with its original metadata.
        viewModel { (metadata: MCDPGArticleAudioMetadata) ->
            ArticleAudioViewModel(metadata, get<MCDPGArticleAudioPlayerProvider>())
        }
    }

/**
 * The bindings reference each other across these modules, so all six must be loaded together.
 */
val audioArticleModules: List<Module> =
    listOf(
        amaliaModule,
        trackingModule,
        networkModule,
        repositoryModule,
        playerModule,
        viewModelModule,
    )
