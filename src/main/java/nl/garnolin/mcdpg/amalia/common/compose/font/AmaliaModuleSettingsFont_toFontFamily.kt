/*
 * Converts the module's font settings into a Compose FontFamily. A single Resource becomes a
 * family of one font, and a Family maps each of its resources through toFont.
 */
package nl.garnolin.mcdpg.amalia.common.compose.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFont

/**
 * Compose's FontWeight throws for weights outside 1..1000, so the weight given here must lie in
 * that range.
 */
private fun AmaliaModuleSettingsFont.Resource.toFont(): Font {
    return Font(
        resId,
        FontWeight(weight),
        when (style) {
            // The when is used as an expression, so it must cover every style; a new style value
            // will not compile until it gets a mapping here.
            AmaliaModuleSettingsFont.AmaliaFontStyle.Normal -> FontStyle.Normal
            AmaliaModuleSettingsFont.AmaliaFontStyle.Italic -> FontStyle.Italic
        }
    )
}

internal fun AmaliaModuleSettingsFont.toFontFamily(): FontFamily {
    return when (this) {
        is AmaliaModuleSettingsFont.Resource -> FontFamily(toFont())
        is AmaliaModuleSettingsFont.Family -> FontFamily(fonts.map { it.toFont() })
    }
}
