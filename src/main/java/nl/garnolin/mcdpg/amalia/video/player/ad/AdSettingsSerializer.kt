/*
 * Encoding and decoding share one Json instance; any decoding exception is caught, so deserialize
 * never throws to its caller.
 */
package nl.garnolin.mcdpg.amalia.video.player.ad

import kotlinx.serialization.json.Json

/**
 * Turns cached ad settings into the JSON string kept in the data store and back; an unreadable
 * entry reads as null.
 */
internal class AdSettingsSerializer {

    /**
     * Unknown keys are skipped, so stored JSON with extra fields still decodes.
     */
    private val json = Json { ignoreUnknownKeys = true }

    fun serialize(data: AdSettingsCacheData): String = json.encodeToString(AdSettingsCacheData.serializer(), data)

    fun deserialize(value: String): AdSettingsCacheData? =
        runCatching { json.decodeFromString(AdSettingsCacheData.serializer(), value) }.getOrNull()
}
