/*
 * Stores one playback record per key as a JSON string under a prefixed preference key; each record
 * holds the optional item, position, duration and completed flag. Writes go through update, which
 * decodes the current entry (or starts from an empty record), applies a change and re-encodes it
 * inside one DataStore edit, while reads take a single snapshot. getRecords lists only records
 * whose item was added, newest first, and the use cases build the history and in-progress lists
 * from it.
 */
package nl.garnolin.mcdpg.amalia.media.data.playback.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryEntity

/**
 * Playback history and progress per history key, kept in a preferences DataStore (one JSON entry
 * per key). Progress may be stored before the item itself is added.
 */
public class PlayerHistoryRepository internal constructor(
    private val dataStore: DataStore<Preferences>,
    private val currentTimeMillis: () -> Long = System::currentTimeMillis,
) {
    /**
     * entity stays null while only progress has been written for a key, and getRecords skips such
     * records.
     */
    @Serializable
    internal data class Record(
        val entity: HistoryEntity? = null,
        val position: Long = 0,
        val duration: Long = 0,
        val completed: Boolean = false,
    )

    /**
     * Ignoring unknown keys lets entries with extra fields still decode, instead of being dropped
     * as unreadable.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private fun preferencesKey(id: String) = stringPreferencesKey(KEY_PREFIX + id)

    /**
     * A value that is not a string, or that fails to parse, yields null; it then reads as no
     * record, and the next update overwrites it with a fresh one.
     */
    private fun decode(value: Any?): Record? =
        (value as? String)?.let { runCatching { json.decodeFromString<Record>(it) }.getOrNull() }

    private suspend fun read(id: String): Record? = decode(dataStore.data.first()[preferencesKey(id)])

    private suspend fun update(id: String, change: (Record) -> Record) {
        // The read, change and write run inside one edit, so concurrent updates to the same key
        // are applied one after another instead of overwriting each other.
        dataStore.edit { preferences ->
            val record = decode(preferences[preferencesKey(id)]) ?: Record()
            preferences[preferencesKey(id)] = json.encodeToString(change(record))
        }
    }

    /**
     * Every stored record that belongs to an added item, most recently modified first.
     */
    internal suspend fun getRecords(): List<Record> =
        dataStore.data.first().asMap()
            .filterKeys { it.name.startsWith(KEY_PREFIX) }
            .values
            .mapNotNull { decode(it) }
            .filter { it.entity != null }
            .sortedByDescending { it.entity?.lastModified }

    /**
     * Adds or replaces the item under its key; stored progress is kept.
     */
    public suspend fun addItem(entity: HistoryEntity) {
        update(entity.key) { it.copy(entity = entity) }
    }

    public suspend fun setProgress(id: String, position: Long, duration: Long) {
        // lastModified is refreshed only if the item exists, so a progress-only record stays
        // without an entity.
        update(id) { record ->
            record.copy(
                entity = record.entity?.copy(lastModified = currentTimeMillis()),
                position = position,
                duration = duration,
            )
        }
    }

    public suspend fun markHasBeenCompleted(id: String) {
        update(id) { it.copy(completed = true) }
    }

    /**
     * Back to the start and no longer completed.
     */
    public suspend fun resetProgress(id: String) {
        update(id) { it.copy(position = 0, completed = false) }
    }

    public suspend fun getSavedProgressPosition(id: String): Long = read(id)?.position ?: 0L

    public suspend fun getDuration(id: String): Long = read(id)?.duration ?: 0L

    public suspend fun hasBeenCompleted(id: String): Boolean = read(id)?.completed ?: false

    /**
     * Position divided by duration, 0 when nothing (or no duration) is stored.
     */
    public suspend fun getSavedProgressFraction(id: String): Float = read(id)?.progressFraction() ?: 0f

    internal companion object {
        private const val KEY_PREFIX = "history:"

        /**
         * Example: position 30000 and duration 120000 give 0.25; position 130000 gives 1.08,
         * clamped to 1; duration 0 gives 0 instead of dividing by zero.
         */
        internal fun Record.progressFraction(): Float =
            if (duration > 0) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f
    }
}
