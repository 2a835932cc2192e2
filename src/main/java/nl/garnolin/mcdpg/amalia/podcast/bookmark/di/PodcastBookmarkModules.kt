/*
 * Declares the Koin definitions for bookmarks: a fresh tracker per lookup and one shared provider.
 * The provider's preferences DataStore is created from the app Context, and its episode repository
 * and tracker are resolved from the same graph.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.di

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.tracking.PodcastBookmarkInteractionTracker
import nl.garnolin.mcdpg.amalia.podcast.data.di.podcastDataModules
import org.koin.dsl.module

private val bookmarkModule = module {
    // A factory: every get builds a new tracker from two injected dependencies.
    factory { PodcastBookmarkInteractionTracker(get(), get()) }
    // A single: one DataStore per file, and every screen sees the same bookmarks flow.
    single {
        MCDPGPodcastBookmarkProvider(
            PreferenceDataStoreFactory.create { get<Context>().preferencesDataStoreFile("amalia_podcast_bookmarks") },
            get(),
            get(),
        )
    }
}

/** The bookmark store, with the podcast data it looks episodes up in (no other installed module defines those). */
internal val podcastBookmarkModules = listOf(bookmarkModule) + podcastDataModules
