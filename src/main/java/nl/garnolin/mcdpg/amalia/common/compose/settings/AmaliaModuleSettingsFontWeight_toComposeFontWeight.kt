package nl.garnolin.mcdpg.amalia.common.compose.settings

import androidx.compose.ui.text.font.FontWeight
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFontWeight

/**
 * Converts an [AmaliaModuleSettingsFontWeight] instance to a Jetpack Compose FontWeight.
 *
 * @return The corresponding Jetpack Compose FontWeight.
 */
fun AmaliaModuleSettingsFontWeight.toComposeFontWeight(): FontWeight = FontWeight(this.weight)
