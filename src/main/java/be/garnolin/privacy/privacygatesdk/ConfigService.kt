/*
 * Gets the consent layer config from a memory cache, then from a network fetch, with a copy in
 * preferences as the fallback. The first non-null config is kept for the life of the instance, and
 * policyVersion reads from it.
 */
package be.garnolin.privacy.privacygatesdk

import android.content.Context
import be.garnolin.privacy.privacygatesdk.client.config.ConfigClient
import be.garnolin.privacy.privacygatesdk.client.config.ConsentLayerConfig

/**
 * The consent layer config: fetched once per SDK instance and kept on the device, so the last
 * config known is used while the server cannot be reached.
 */
class ConfigService(
    private val configClient: ConfigClient,
    context: Context,
) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private var config: ConsentLayerConfig? = null

    /** Policy version of the config in use, or null before a config is known. */
    val policyVersion: Int? get() = config?.policyVersion

    fun getConfig(integratorId: String, language: String?): ConsentLayerConfig? {
        // Once a config is held, later calls return it without fetching, whatever integratorId or
        // language they pass.
        config?.let { return it }
        val fetched = configClient.fetchConfig(integratorId, language)
        if (fetched != null) {
            // apply writes in the background; the JSON stored here is what the fallback below
            // decodes.
            preferences.edit().putString(KEY_CONFIG, ConfigClient.json.encodeToString(ConsentLayerConfig.serializer(), fetched)).apply()
        }
        // When both the fetch and the stored copy are missing, config stays null and the next call
        // fetches again.
        config = fetched ?: preferences.getString(KEY_CONFIG, null)?.let {
            ConfigClient.json.decodeFromString(ConsentLayerConfig.serializer(), it)
        }
        return config
    }

    private companion object {
        const val PREFERENCES = "privacy_gate_sdk_config"
        const val KEY_CONFIG = "config"
    }
}
