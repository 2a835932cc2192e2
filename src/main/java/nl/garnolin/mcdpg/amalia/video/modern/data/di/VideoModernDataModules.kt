/*
 * Registers the modern video data layer with Koin. The HTTP-backed APIs feed the repositories, and
 * the repositories, together with the video mapper and the network exception mapper, feed the
 * intent resolver. The auth gate stands apart from that chain. Every binding is a factory, so each
 * lookup builds a new instance with new dependencies. Settings, device id, auth, monitor,
 * exception mapper and the qualified clients must come from other loaded modules.
 */
package nl.garnolin.mcdpg.amalia.video.modern.data.di

import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.network.client.AmaliaHttpClient
import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaNetworkExceptionMapper
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.video.modern.data.api.AdTagApi
import nl.garnolin.mcdpg.amalia.video.modern.data.api.VideoApi
import nl.garnolin.mcdpg.amalia.video.modern.data.auth.AmaliaVideoAuthGate
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntentResolver
import nl.garnolin.mcdpg.amalia.video.modern.data.mapper.VideoMapper
import nl.garnolin.mcdpg.amalia.video.modern.data.repository.AmaliaAdRepository
import nl.garnolin.mcdpg.amalia.video.modern.data.repository.AmaliaVideoRepository
import org.koin.core.module.Module
import org.koin.dsl.module

private val apiModule = module {
    factory {
        val settings: AmaliaSdkSettings = get()
        // Ad tags are fetched with the dedicated ad HTTP client
        val client: AmaliaHttpClient = get(AmaliaKoinQualifierNetwork.adHttpClient)
        AdTagApi(client, settings)
    }
    factory {
        val provider: AmaliaDeviceIdProvider = get()
        // The qualifier decides which of the registered AmaliaHttpClient bindings is injected;
        // video calls use a different client from ad tags.
        val client: AmaliaHttpClient = get(AmaliaKoinQualifierNetwork.mcWorldHttpClient)
        VideoApi(client, provider)
    }
}

private val authModule = module {
    factory {
        AmaliaVideoAuthGate(get<MCDPGAuthProvider>(), get<Monitor>())
    }
}

private val mapperModule = module {
    factory { VideoMapper() }
}

private val repositoryModule = module {
    factory { AmaliaAdRepository(get<AdTagApi>()) }
    factory { AmaliaVideoRepository(get<VideoApi>()) }
}

private val intentModule = module {
    factory {
        val adRepository: AmaliaAdRepository = get()
        val exceptionMapper: AmaliaNetworkExceptionMapper = get()
        val videoMapper: VideoMapper = get()
        val videoRepository: AmaliaVideoRepository = get()
        // The arguments go in constructor order, which differs from the order of the local values
        // above, so reordering them must follow the constructor.
        AmaliaVideoIntentResolver(adRepository, exceptionMapper, videoRepository, videoMapper)
    }
}

/**
 * Loading this list registers all five modules at once.
 */
val videoModernDataModules: List<Module> = listOf(
    apiModule,
    authModule,
    mapperModule,
    repositoryModule,
    intentModule,
)
