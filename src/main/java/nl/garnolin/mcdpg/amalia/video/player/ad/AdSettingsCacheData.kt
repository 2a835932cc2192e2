/*
 * Serializable record pairing cached AdSettings with the Long timestamp stored alongside them.
 */
package nl.garnolin.mcdpg.amalia.video.player.ad

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.model.AdSettings

@Serializable
internal data class AdSettingsCacheData(
    val value: AdSettings,
    val cacheTimestamp: Long,
)
