package nl.garnolin.mcdpg.amalia.video.player.ad.dto

import kotlinx.serialization.Serializable

/**
 * Body of POST /video/settings/{brand}: the platform the settings are asked for.
 */
@Serializable
internal data class AdSettingsRequest(
    val target: String = "android",
)
