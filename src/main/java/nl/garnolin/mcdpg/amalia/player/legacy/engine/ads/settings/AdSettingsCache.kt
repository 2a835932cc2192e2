/*
 * Persists ad settings together with the time they were stored, and hands them back only while
 * they are no more than seven days old. Reads parse a JSON string through the cache's Gson
 * instance, and writes go through setObject with a fresh timestamp. A read that throws is logged
 * and blanks the stored string, so later reads return null.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.settings

import nl.garnolin.mcdpg.amalia.model.AdSettings
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class AdSettingsCache(private val cache: AmaliaCache) {

    /**
     * Pairs the settings with the wall-clock milliseconds at which they were written, which the
     * TTL check measures from.
     */
    private data class AdSettingsCacheData(val value: AdSettings, val cacheTimestamp: Long)

    // Read once at construction, without checking the TTL
    val uncheckedSettings: AdSettings? = getCacheData()?.value

    private fun getCacheData(): AdSettingsCacheData? {
        return try {
            val cacheJson = cache.getString("${CACHE_KEY}_json", "") ?: ""
            // An empty string or the literal text "null" both mean nothing is stored.
            if (cacheJson.isEmpty() || cacheJson == "null") {
                null
            } else {
                cache.gson.fromJson(cacheJson, AdSettingsCacheData::class.java) as AdSettingsCacheData
            }
        } catch (e: Exception) {
            cache.log("Exception: $e")
            cache.setString("${CACHE_KEY}_json", "")
            null
        }
    }

    /**
     * Expires only when strictly more than seven days have passed; exactly 604,800,000 ms after
     * storing still counts as fresh.
     */
    private fun isTtlExpired(cacheData: AdSettingsCacheData): Boolean {
        val currentTimestamp = System.currentTimeMillis()
        return isMoreThanDaysCount(CACHE_TTL_IN_DAYS, cacheData.cacheTimestamp, currentTimestamp)
    }

    private fun setCacheData(value: AdSettingsCacheData?) {
        cache.setObject(CACHE_KEY, value)
    }

    var settings: AdSettings?
        get() {
            val cacheData = getCacheData()
            // Missing data is not treated as expired, so a null read falls through to
            // cacheData?.value and yields null.
            val isTtlExpired = cacheData?.let { isTtlExpired(it) } ?: false
            return if (isTtlExpired) {
                null
            } else {
                cacheData?.value
            }
        }
        set(value) {
            // Assigning null passes null to setObject instead of a timestamped pair.
            val cacheData = value?.let { AdSettingsCacheData(it, System.currentTimeMillis()) }
            setCacheData(cacheData)
        }

    companion object {
        private const val CACHE_KEY = "MCDPG_AD_SETTINGS"
        private const val CACHE_TTL_IN_DAYS = 7
    }
}
