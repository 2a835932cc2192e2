package nl.garnolin.mcdpg.amalia.common.compose.settings

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFont

/**
 * Converts an [AmaliaModuleSettingsFont.Family] or [AmaliaModuleSettingsFont.Resource] instance to a Jetpack Compose FontFamily.
 *
 * @return The corresponding Jetpack Compose FontFamily.
 */
fun AmaliaModuleSettingsFont.toFontFamily(): FontFamily =
    when (this) {
        is AmaliaModuleSettingsFont.Resource -> FontFamily(this.toFont())
        is AmaliaModuleSettingsFont.Family -> FontFamily(fonts.map { it.toFont() })
    }

/**
 * Converts a [AmaliaModuleSettingsFont.Resource] instance to a Jetpack Compose Font.
 *
 * @return The corresponding Jetpack Compose Font.
 */
private fun AmaliaModuleSettingsFont.Resource.toFont(): Font {
    // Copied to a local so the Font call below reads the resource's own properties.
    val resId = resId
    val weight = weight.toComposeFontWeight()
    // Maps the module's style to Compose; the when is exhaustive over both styles, so adding one
    // fails compilation here.
    val style =
        when (style) {
            AmaliaModuleSettingsFont.AmaliaFontStyle.Normal -> FontStyle.Normal
            AmaliaModuleSettingsFont.AmaliaFontStyle.Italic -> FontStyle.Italic
        }
    // The resulting Font carries the resource with its weight and style, letting a Family pick the
    // matching font per text style.
    return Font(resId, weight, style)
}
