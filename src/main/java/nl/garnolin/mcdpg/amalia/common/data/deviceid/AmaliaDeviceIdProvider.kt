/*
 * Keeps one stable random id per installation in private shared preferences.
 */
package nl.garnolin.mcdpg.amalia.common.data.deviceid

import android.content.Context
import java.util.UUID

/**
 * A random id of this installation, made on first use and kept in the app's preferences; sent to
 * the content servers (x-mychannels-device-id, listener id) and shown with player errors.
 */
class AmaliaDeviceIdProvider(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Synchronized so that two first calls cannot both miss and store different ids. apply writes
     * to disk later, but the value is visible in memory at once.
     */
    @Synchronized
    fun getDeviceId(): String =
        preferences.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_DEVICE_ID, it).apply() }

    private companion object {
        const val PREFERENCES_NAME = "amalia_device_id"
        const val KEY_DEVICE_ID = "device_id"
    }
}
