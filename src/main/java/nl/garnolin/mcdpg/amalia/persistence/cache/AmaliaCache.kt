/*
 * Thin wrapper over one private SharedPreferences file. Typed getters return the caller's default
 * when a key is absent. Setters write with apply, so a read right after a write sees the new value
 * in memory while the disk write may still be pending.
 */
package nl.garnolin.mcdpg.amalia.persistence.cache

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Small values the SDK keeps between app starts (playback speed, track preferences, flags), in
 * shared preferences of its own. Objects are stored as JSON written by [gson].
 */
class AmaliaCache(context: Context) {

    /**
     * applicationContext keeps the preferences from holding on to an activity that is passed in.
     */
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * The JSON mapper of [setObject]; readers use it to turn the stored JSON back into objects.
     */
    val gson: Gson = Gson()

    fun getString(key: String, default: String?): String? = preferences.getString(key, default)

    fun setString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getFloat(key: String, default: Float): Float = preferences.getFloat(key, default)

    fun setFloat(key: String, value: Float) {
        preferences.edit().putFloat(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun setBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Stores [value] as JSON under "[key]_json", where [getString] reads it back; null is stored
     * as the JSON text "null".
     */
    fun setObject(key: String, value: Any?) {
        // e.g. key "speed" is stored as "speed_json", so readers must add the suffix themselves.
        setString("${key}_json", gson.toJson(value))
    }

    private companion object {
        const val PREFERENCES_NAME = "amalia_cache"
    }
}
