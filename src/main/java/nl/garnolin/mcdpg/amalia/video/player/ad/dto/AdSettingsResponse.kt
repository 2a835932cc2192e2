package nl.garnolin.mcdpg.amalia.video.player.ad.dto

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.model.AdSettings

/**
 * Answer of POST /video/settings/{brand}.
 */
@Serializable
internal data class AdSettingsResponse(
    val settings: AdSettings,
)
