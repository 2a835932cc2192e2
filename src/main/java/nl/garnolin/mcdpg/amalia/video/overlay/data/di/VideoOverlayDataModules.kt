/*
 * Registers Koin factories for the video overlay data layer. The API takes the HTTP client bound
 * under the mcWorldHttpClient qualifier, and the repository's two arguments are resolved by type.
 * All three modules are exposed as one list so they load together.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.data.di

import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.video.overlay.data.api.VideoOverlayApi
import nl.garnolin.mcdpg.amalia.video.overlay.data.mapper.VideoOverlayMapper
import nl.garnolin.mcdpg.amalia.video.overlay.data.repository.AmaliaVideoOverlayRepository

import org.koin.core.module.Module
import org.koin.dsl.module

private val apiModule = module {
    // A factory builds a new instance on every injection.
    factory {
        VideoOverlayApi(
            client = get(AmaliaKoinQualifierNetwork.mcWorldHttpClient),
            deviceIdProvider = get()
        )
    }
}

private val mapperModule = module {
    factory {
        VideoOverlayMapper()
    }
}

private val repositoryModule = module {
    factory {
        // Each get() is resolved from its parameter type, so a matching definition must be loaded.
        AmaliaVideoOverlayRepository(
            get(),
            get()
        )
    }
}

public val videoOverlayDataModules: List<Module> = listOf(
    apiModule,
    mapperModule,
    repositoryModule
)
