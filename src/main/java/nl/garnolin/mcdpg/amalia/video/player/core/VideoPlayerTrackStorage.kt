/*
 * Persists the preferred subtitle locale and video bitrate as string entries in a preferences data
 * store. Reads take only the first emitted snapshot and fall back to the SDK language or the auto
 * bitrate when the entry is missing. Setters overwrite the entry through an edit transaction.
 */
package nl.garnolin.mcdpg.amalia.video.player.core

import androidx.datastore.preferences.core.stringPreferencesKey

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCacheDataStore
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

internal class VideoPlayerTrackStorage(
    private val cacheDataStore: AmaliaCacheDataStore,
    private val sdkSettings: AmaliaSdkSettings
) {

    /**
     * firstOrNull reads one snapshot rather than observing changes; the SDK language is returned
     * when the key is absent or the flow emits nothing.
     */
    suspend fun getPreferredSubtitleLocale(): String =
        cacheDataStore.data.map { it[stringPreferencesKey(KEY_PREFERRED_SUBTITLE_LOCALE)] }.firstOrNull()
            ?: sdkSettings.language

    /**
     * Same read path as the locale, defaulting to BITRATE_AUTO when unset.
     */
    suspend fun getPreferredVideoBitrate(): String =
        cacheDataStore.data.map { it[stringPreferencesKey(KEY_PREFERRED_VIDEO_BITRATE)] }.firstOrNull()
            ?: BITRATE_AUTO

    /**
     * Each call replaces any earlier value under the same key.
     */
    suspend fun setPreferredSubtitleLocale(locale: String) {
        cacheDataStore.edit { preferences ->
            preferences[stringPreferencesKey(KEY_PREFERRED_SUBTITLE_LOCALE)] = locale
        }
    }

    suspend fun setPreferredVideoBitrate(bitrate: String) {
        cacheDataStore.edit { preferences ->
            preferences[stringPreferencesKey(KEY_PREFERRED_VIDEO_BITRATE)] = bitrate
        }
    }

    internal companion object {
        const val SUBTITLES_OFF: String = "off"
        const val BITRATE_AUTO: String = "auto"
        private const val KEY_PREFERRED_SUBTITLE_LOCALE: String = "amalia_preferred_subtitle_locale"
        private const val KEY_PREFERRED_VIDEO_BITRATE: String = "amalia_preferred_video_bitrate"
    }
}
