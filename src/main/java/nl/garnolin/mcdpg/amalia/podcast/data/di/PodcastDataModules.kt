/*
 * Wires the podcast data layer into Koin. The API gets the HTTP client bound under the mcWorld
 * qualifier, and the two repositories are singles. The filter use case, the mapper and the intent
 * resolver are factories built anew on each lookup. When the resolver is built, its episode
 * repository and mapper come from this same module.
 */
package nl.garnolin.mcdpg.amalia.podcast.data.di

import nl.garnolin.mcdpg.amalia.network.di.AmaliaKoinQualifierNetwork
import nl.garnolin.mcdpg.amalia.podcast.data.api.PodcastDataApi
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntentResolver
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastPlayableMapper
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastPlaylistRepository
import nl.garnolin.mcdpg.amalia.podcast.data.usecase.FilterPodcastsUseCase
import org.koin.dsl.module

private val podcastDataModule = module {
    factory { PodcastDataApi(get(AmaliaKoinQualifierNetwork.mcWorldHttpClient)) }
    // A single, so the episodes it has looked up stay cached for every user.
    single { AmaliaPodcastEpisodeRepository(get()) }
    // A single too: the playlist embeds share the playlists it has fetched, cached per slug.
    single { AmaliaPodcastPlaylistRepository(get(), get(), get(), get(), get()) }
    factory { FilterPodcastsUseCase() }
    factory { AmaliaPodcastPlayableMapper() }
    factory { AmaliaPodcastIntentResolver(get(), get(), get()) }
}

internal val podcastDataModules = listOf(podcastDataModule)
