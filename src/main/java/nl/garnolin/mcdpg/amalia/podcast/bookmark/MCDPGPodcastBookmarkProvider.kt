/*
 * Stores listen-later bookmarks as one JSON-encoded list under a single preferences key and
 * publishes them as list states. Every write goes through change, which rewrites the whole list
 * inside a DataStore edit. Only when that edit succeeds does change call loadBookmarks, which
 * emits Loading and then Success or Failure to bookmarksFlow. A change is tracked only after it is
 * stored, never after a failed one. Reads and writes catch any exception and return false, null or
 * Failure instead of throwing.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.model.MyChannelsPodcastEpisodeData
import nl.garnolin.mcdpg.amalia.podcast.bookmark.model.MCDPGPodcastBookmark
import nl.garnolin.mcdpg.amalia.podcast.bookmark.model.MCDPGPodcastBookmarkListState
import nl.garnolin.mcdpg.amalia.podcast.bookmark.tracking.PodcastBookmarkInteractionTracker
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

/**
 * The podcast episodes saved to listen later, kept in a preferences DataStore. Every change is
 * tracked with the place it was made from and reloads [bookmarksFlow]; the add and remove calls
 * answer whether the change was stored.
 */
class MCDPGPodcastBookmarkProvider internal constructor(
    private val dataStore: DataStore<Preferences>,
    private val episodeRepository: AmaliaPodcastEpisodeRepository,
    private val tracker: PodcastBookmarkInteractionTracker,
    private val currentTimeMillis: () -> Long = System::currentTimeMillis,
) {
    /**
     * Passed through to the tracker only; the origin has no effect on what is stored.
     */
    enum class MCDPGPodcastBookmarkActionOrigin {
        Embed,
        PodcastDestination,
        Undefined,
    }

    /**
     * ignoreUnknownKeys lets a stored list still decode when it carries fields the bookmark class
     * doesn't have.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * All bookmarks live as one JSON array string under this key; a missing key reads as an empty
     * list.
     */
    private val key = stringPreferencesKey("podcast_bookmarks")
    // Emitting never waits for collectors (a collector that loads in onSubscription, as the podcast
    // destination's does, would otherwise wait for itself); a slow one gets the latest state.
    private val mutableBookmarksFlow =
        MutableSharedFlow<MCDPGPodcastBookmarkListState>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val bookmarksFlow: SharedFlow<MCDPGPodcastBookmarkListState> = mutableBookmarksFlow

    /**
     * Throws when the stored string doesn't decode as a bookmark list; every caller wraps it in
     * runCatching.
     */
    private fun Preferences.bookmarks(): List<MCDPGPodcastBookmark> =
        this[key]?.let { json.decodeFromString<List<MCDPGPodcastBookmark>>(it) }.orEmpty()

    /**
     * Null on any read or decode error, so isSaved can tell "unknown" apart from "not saved".
     */
    private suspend fun read(): List<MCDPGPodcastBookmark>? = runCatching { dataStore.data.first().bookmarks() }.getOrNull()

    /**
     * update receives the list as it is inside the edit, and DataStore runs edits one at a time,
     * so two concurrent changes each build on the other's result.
     */
    private suspend fun change(update: (List<MCDPGPodcastBookmark>) -> List<MCDPGPodcastBookmark>): Boolean {
        // Any exception from reading, updating, encoding or writing ends up as false here.
        val stored = runCatching {
            dataStore.edit { it[key] = json.encodeToString(update(it.bookmarks())) }
        }.isSuccess
        // The flow is reloaded from the store rather than built from update's result, so it shows
        // what was actually written.
        if (stored) loadBookmarks()
        return stored
    }

    suspend fun loadBookmarks() {
        // Loading goes out on every call, including the reload after each change, so collectors
        // briefly see Loading before the new list.
        mutableBookmarksFlow.emit(MCDPGPodcastBookmarkListState.Loading)
        mutableBookmarksFlow.emit(
            runCatching { dataStore.data.first().bookmarks() }.fold(
                { MCDPGPodcastBookmarkListState.Success(it) },
                { MCDPGPodcastBookmarkListState.Failure(it) },
            )
        )
    }

    suspend fun addEpisode(episode: MyChannelsPodcastEpisodeData, origin: MCDPGPodcastBookmarkActionOrigin): Boolean {
        // A null image URL is stored as an empty string, and timestampAdded comes from the
        // injected clock, so tests can fix its value.
        val bookmark = MCDPGPodcastBookmark(
            mcId = episode.id,
            title = episode.title,
            imageUrl = episode.imageUrl.orEmpty(),
            duration = episode.durationMs,
            publicationTimestamp = episode.publicationTimeStampMs,
            season = episode.season,
            episode = episode.episode,
            contentAccessCategory = episode.contentAccessCategory,
            timestampAdded = currentTimeMillis(),
        )
        // The new bookmark goes first and any older one with the same mcId is dropped. For
        // example, stored [B, A] plus A gives [A, B], so each id appears once with a fresh
        // timestampAdded.
        return change { bookmarks -> listOf(bookmark) + bookmarks.filterNot { it.mcId == bookmark.mcId } }
            .also { if (it) tracker.onPodcastBookmarkAdded(episode.id, origin) }
    }

    /**
     * Looks the episode up by its id first; false when it can't be found.
     */
    suspend fun addId(id: String, actionOrigin: MCDPGPodcastBookmarkActionOrigin): Boolean =
        when (val result = episodeRepository.getPodcastEpisode(id)) {
            is AmaliaResult.Success -> addEpisode(result.value.podcastEpisode, actionOrigin)
            is AmaliaResult.Failure -> false
        }

    /**
     * Removing an id that isn't saved still writes the unchanged list, returns true and tracks a
     * removal.
     */
    suspend fun remove(id: String, actionOrigin: MCDPGPodcastBookmarkActionOrigin): Boolean =
        change { bookmarks -> bookmarks.filterNot { it.mcId == id } }
            .also { if (it) tracker.onPodcastBookmarkRemoved(id, actionOrigin) }

    /**
     * Null when the saved bookmarks can't be read.
     */
    suspend fun isSaved(id: String): Boolean? = read()?.any { it.mcId == id }
}
