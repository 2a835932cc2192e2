/*
 * Request body for the ad settings call, where the target defaults to android.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service.dto

import androidx.annotation.Keep

@Keep
data class AdSettingsRequestDTO(
    val target: String = "android",
)
