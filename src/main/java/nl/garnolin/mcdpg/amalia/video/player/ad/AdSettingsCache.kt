/*
 * Keeps ad settings as one serialized string under a single preferences key, wrapped with the time
 * they were saved. Saving stamps the settings with the injected clock's current time. Reading
 * takes the store's first snapshot, deserializes the entry, and either drops it once it is older
 * than the seven-day limit or returns it regardless of age.
 */
package nl.garnolin.mcdpg.amalia.video.player.ad

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import nl.garnolin.mcdpg.amalia.ext.daysBetween
import nl.garnolin.mcdpg.amalia.model.AdSettings
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCacheDataStore

internal class AdSettingsCache(
    private val clock: Clock,
    private val cache: AmaliaCacheDataStore,
    private val serializer: AdSettingsSerializer
) {

    /**
     * Yields null once daysBetween reports more than seven days between now and the stored
     * timestamp; exactly seven still counts as fresh.
     */
    private fun AdSettingsCacheData.takeUnlessExpired() = takeUnless {
        val cacheDate = Instant.fromEpochMilliseconds(it.cacheTimestamp)
        clock.now().daysBetween(cacheDate) > CACHE_TTL_IN_DAYS
    }

    /**
     * The epoch-millisecond stamp is what takeUnlessExpired later reads back to judge age.
     */
    private fun AdSettings.toCacheData() = AdSettingsCacheData(this, clock.now().toEpochMilliseconds())

    /**
     * Returns null when the key is missing or the entry has expired.
     */
    suspend fun getSettings() = cache.data
        .map { it[stringPreferencesKey(CACHE_KEY)] }
        .map { it?.let { serializer.deserialize(it) } }
        .map { it?.takeUnlessExpired()?.value }
        .firstOrNull()

    /**
     * Same read path without the age check, so stale settings are still returned.
     */
    suspend fun getUncheckedSettings() = cache.data
        .map { it[stringPreferencesKey(CACHE_KEY)] }
        .map { it?.let { serializer.deserialize(it) } }
        .map { it?.value }
        .firstOrNull()

    suspend fun saveSettings(settings: AdSettings) {
        cache.edit { it[stringPreferencesKey(CACHE_KEY)] = serializer.serialize(settings.toCacheData()) }
    }

    internal companion object {

        private const val CACHE_KEY = "MCDPG_AD_SETTINGS"
        private const val CACHE_TTL_IN_DAYS = 7
    }
}
