/*
 * Exercises the player history store with a controllable clock. play adds an entry stamped with
 * the current time, moves the clock a second on, then records position and duration. The
 * in-progress use case and the podcast filter decide which entries count, while the history use
 * case lists every entry.
 */
package nl.garnolin.mcdpg.amalia.media.data.playback

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryEntity
import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.model.HistoryItemInProgress
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.media.data.playback.usecase.GetInProgressMediaUseCase
import nl.garnolin.mcdpg.amalia.media.data.playback.usecase.GetMediaHistoryUseCase
import nl.garnolin.mcdpg.amalia.podcast.data.usecase.FilterPodcastsUseCase
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Progress the players store decides what the podcast pages show as in progress. */
@RunWith(RobolectricTestRunner::class)
class PlayerHistoryTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A fake clock in milliseconds that the repository reads; play advances it, so every entry
     * gets a distinct, rising time.
     */
    private var now = 1_000L
    /**
     * Lazy because the temporary folder exists only once the rule has run, which is after the test
     * instance is built.
     */
    private val repository by lazy {
        PlayerHistoryRepository(PreferenceDataStoreFactory.create { File(folder.root, "history.preferences_pb") }) { now }
    }
    private val keys = PlayerHistoryKeyProvider()

    private suspend fun play(id: String, sourceType: String, position: Long, duration: Long): String {
        // The key builder depends on the source type; any type other than podcast goes through the
        // radio keys.
        val key = if (sourceType == "podcast") keys.getKeyPodcast(id) else keys.getKeyRadio(id)
        repository.addItem(HistoryEntity(key, id, sourceType, "title $id", "", "", now, false))
        now += 1_000
        repository.setProgress(key, position, duration)
        return key
    }

    @Test
    fun onlyStartedUnfinishedItemsAreInProgressNewestFirst() = runBlocking {
        play("a", "podcast", 30_000, 60_000)
        val finished = play("b", "podcast", 60_000, 60_000)
        repository.markHasBeenCompleted(finished)
        play("c", "podcast", 0, 60_000)
        play("d", "radio", 10_000, 40_000)
        play("e", "podcast", 15_000, 60_000)

        // a stands at 30 of 60 seconds, 0.5, and e at 15 of 60, 0.25. b is completed, c never
        // started and d is radio, so the filter keeps e and then a, newest first.
        val inProgress = (GetInProgressMediaUseCase(repository)() as AmaliaResult.Success).value
        assertEquals(
            listOf(HistoryItemInProgress("e", "podcast", 0.25f), HistoryItemInProgress("a", "podcast", 0.5f)),
            FilterPodcastsUseCase().filterInProgress(inProgress),
        )
        // The full history keeps every entry, finished or not, ordered newest first by the time
        // play stamped on it.
        assertEquals(listOf("e", "d", "c", "b", "a"), (GetMediaHistoryUseCase(repository)() as AmaliaResult.Success).value.map { it.mediaId })
    }

    @Test
    fun resetProgressStartsOverAndClearsCompleted() = runBlocking {
        val key = play("a", "podcast", 60_000, 60_000)
        repository.markHasBeenCompleted(key)

        // Reset rewinds the position and clears the completed flag but keeps the duration, so the
        // fraction becomes 0.
        repository.resetProgress(key)

        assertEquals(0L, repository.getSavedProgressPosition(key))
        assertFalse(repository.hasBeenCompleted(key))
        assertEquals(60_000L, repository.getDuration(key))
        assertEquals(0f, repository.getSavedProgressFraction(key))
    }
}
