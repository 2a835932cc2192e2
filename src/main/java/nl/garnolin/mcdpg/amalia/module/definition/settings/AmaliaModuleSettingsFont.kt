/*
 * Lets settings give a font as one resource, whose weight defaults to 400 and style to Normal, or
 * as a family of such resources.
 */
package nl.garnolin.mcdpg.amalia.module.definition.settings

import androidx.annotation.FontRes

/**
 * A font handed to a module in its settings: one font resource, or a family of font resources
 * from which the weight and style of each text are picked.
 */
sealed interface AmaliaModuleSettingsFont {
    data class Resource(
        @FontRes val resId: Int,
        val weight: AmaliaModuleSettingsFontWeight = AmaliaModuleSettingsFontWeight(400),
        val style: AmaliaFontStyle = AmaliaFontStyle.Normal,
    ) : AmaliaModuleSettingsFont

    data class Family(val fonts: List<Resource>) : AmaliaModuleSettingsFont

    /**
     * Only normal and italic styles are told apart.
     */
    enum class AmaliaFontStyle {
        Normal,
        Italic
    }
}
