/*
 * Keeps one JSON list per favourite type under a key built from the type's name. Every edit
 * decodes the current list, changes it and writes the whole list back in one DataStore
 * transaction. getFavourites maps each store snapshot to the list of one type.
 */
package nl.garnolin.mcdpg.amalia.media.favourites.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.media.favourites.model.FavouriteType

/**
 * Keeps the favourites of each [FavouriteType] as one JSON list in a preferences DataStore, newest
 * first.
 */
internal class FavouritesRepository(
    private val dataStore: DataStore<Preferences>,
) {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The key comes from the enum constant's name, e.g. favourites_Show, so renaming a constant
     * hides its stored list.
     */
    private fun FavouriteType.key() = stringPreferencesKey("favourites_$name")

    /**
     * A missing or unreadable entry yields an empty list, and the next save or delete then
     * overwrites it.
     */
    private fun Preferences.favourites(type: FavouriteType): List<Favourite> =
        this[type.key()]?.let { runCatching { json.decodeFromString<List<Favourite>>(it) }.getOrNull() }.orEmpty()

    /**
     * Emits on every change to the store, including changes to the other type.
     */
    fun getFavourites(type: FavouriteType): Flow<List<Favourite>> = dataStore.data.map { it.favourites(type) }

    /**
     * Saving an id that is already stored replaces it and moves it to the front.
     */
    suspend fun save(favourite: Favourite, type: FavouriteType) {
        dataStore.edit { preferences ->
            val others = preferences.favourites(type).filterNot { it.id == favourite.id }
            // Example: with [A, B, C] stored, saving a new B gives [B, A, C].
            preferences[type.key()] = json.encodeToString(listOf(favourite) + others)
        }
    }

    suspend fun delete(id: String, type: FavouriteType) {
        dataStore.edit { preferences ->
            preferences[type.key()] = json.encodeToString(preferences.favourites(type).filterNot { it.id == id })
        }
    }
}
