/*
 * Wraps the ad settings response, and @Keep stops shrinking from renaming its field.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service.dto

import androidx.annotation.Keep
import nl.garnolin.mcdpg.amalia.model.AdSettings

@Keep
data class AdSettingsResultDTO(
    val settings: AdSettings,
)
