/*
 * Keeps one SharedPreferences file: the device's consent id under one key, and each consent as
 * JSON under the prefix plus its consentId, encoded with ConsentClient's Json. The instance get
 * counts unreadable records as a metric. The companion's context-based read drops them without a
 * metric, and deleteAll wipes the whole file.
 */
package be.garnolin.privacy.privacygatesdk

import android.content.Context
import android.content.SharedPreferences
import be.garnolin.privacy.privacygatesdk.client.consent.ConsentClient
import be.garnolin.privacy.privacygatesdk.client.consent.ConsentRecord
import be.garnolin.privacy.privacygatesdk.observability.MetricsService

/**
 * The consent id and the consents kept on this device.
 */
class ConsentRepository(
    context: Context,
    private val metricsService: MetricsService,
) {
    private val preferences = preferences(context)

    fun getConsentId(): String? = preferences.getString(KEY_CONSENT_ID, null)

    fun saveConsentId(consentId: String) {
        // apply writes to disk in the background, but the in-memory preferences return the new id
        // at once.
        preferences.edit().putString(KEY_CONSENT_ID, consentId).apply()
    }

    /** The stored consent, or null when there is none or it cannot be read. */
    fun get(consentId: String): ConsentRecord? =
        try {
            read(preferences, consentId)
        } catch (e: IllegalArgumentException) {
            // kotlinx.serialization decoding errors are IllegalArgumentException subclasses, so
            // malformed or mismatched JSON ends up here instead of reaching the caller.
            metricsService.count("stored_consent_unreadable")
            null
        }

    fun save(record: ConsentRecord) {
        preferences.edit()
            .putString(KEY_CONSENT_PREFIX + record.consentId, ConsentClient.json.encodeToString(ConsentRecord.serializer(), record))
            .apply()
    }

    companion object {
        private const val PREFERENCES = "privacy_gate_sdk_consent"
        private const val KEY_CONSENT_ID = "consent_id"
        /**
         * Example: consentId abc is stored under the key consent_abc.
         */
        private const val KEY_CONSENT_PREFIX = "consent_"

        private fun preferences(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

        private fun read(preferences: SharedPreferences, consentId: String): ConsentRecord? =
            preferences.getString(KEY_CONSENT_PREFIX + consentId, null)?.let {
                ConsentClient.json.decodeFromString(ConsentRecord.serializer(), it)
            }

        /** The stored consent for [consentId], or null (also when unreadable). */
        internal fun read(context: Context, consentId: String): ConsentRecord? =
            try {
                read(preferences(context), consentId)
            } catch (e: IllegalArgumentException) {
                null
            }

        /** Removes the consent id and every stored consent. */
        fun deleteAll(context: Context) {
            // commit, unlike apply, writes synchronously, so the file is already cleared when
            // deleteAll returns.
            preferences(context).edit().clear().commit()
        }
    }
}
