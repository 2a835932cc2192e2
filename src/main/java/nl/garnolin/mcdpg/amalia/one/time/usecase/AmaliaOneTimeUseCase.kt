/*
 * Keeps one boolean per key: a missing value means not yet shown, and nothing here clears a flag
 * once it is set.
 */
package nl.garnolin.mcdpg.amalia.one.time.usecase

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import nl.garnolin.mcdpg.amalia.one.time.model.OneTimeKey

/**
 * Remembers (in a preferences DataStore) which [OneTimeKey]s have been shown.
 */
public class AmaliaOneTimeUseCase internal constructor(
    private val dataStore: DataStore<Preferences>,
) {
    /**
     * Built from the enum name, e.g. VIDEO_FEEDBACK_DIALOG gives
     * "one_time_shown_VIDEO_FEEDBACK_DIALOG", so renaming a constant forgets its flag.
     */
    private fun OneTimeKey.preferencesKey() = booleanPreferencesKey("one_time_shown_$name")

    /**
     * True until [setShown] is called for the key.
     */
    public fun canShow(key: OneTimeKey): Flow<Boolean> =
        dataStore.data.map { it[key.preferencesKey()] != true }.distinctUntilChanged()

    /**
     * Suspends until the value is stored. canShow flows for this key then emit false, while edits
     * to other keys don't make them emit again.
     */
    public suspend fun setShown(key: OneTimeKey) {
        dataStore.edit { it[key.preferencesKey()] = true }
    }
}
