/*
 * Wraps one preferences DataStore file, exposing only its data flow and its transactional edit so
 * callers never touch the DataStore itself.
 */
package nl.garnolin.mcdpg.amalia.persistence.cache

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow

/**
 * The SDK's preferences DataStore, for values read and written from coroutines. Only one instance
 * may exist per process (DataStore allows one store per file), so it is bound as a single.
 */
class AmaliaCacheDataStore internal constructor(private val dataStore: DataStore<Preferences>) {

    /**
     * Creates the file-backed store from the application context, so an activity context that is
     * passed in is not retained.
     */
    constructor(context: Context) : this(
        PreferenceDataStoreFactory.create {
            context.applicationContext.preferencesDataStoreFile(DATA_STORE_NAME)
        }
    )

    /**
     * The stored preferences, emitted again after every change.
     */
    val data: Flow<Preferences>
        get() = dataStore.data

    /**
     * Changes the stored preferences in one transaction.
     */
    suspend fun edit(transform: suspend (MutablePreferences) -> Unit): Preferences = dataStore.edit(transform)

    private companion object {
        // Same name as the AmaliaCache preferences file, but DataStore keeps a file of its own, so
        // values in one are not visible in the other.
        const val DATA_STORE_NAME = "amalia_cache"
    }
}
