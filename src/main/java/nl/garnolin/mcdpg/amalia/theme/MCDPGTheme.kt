/*
 * Plain data the host builds once and hands to AmaliaThemeModule. Colours, fonts and icons are
 * grouped into nested classes, and each brand colour is paired with the colour drawn on top of it.
 * Only highlight is split into a light and a dark variant. Icons holds drawable resource ids, so
 * they must exist in the host's resources.
 */
package nl.garnolin.mcdpg.amalia.theme

import androidx.annotation.DrawableRes
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFont

/**
 * The host app's brand theme for the SDK screens: brand colours, the title and body fonts and the
 * icons the SDK draws in the host's style. Light and dark backgrounds and text colours come from
 * the SDK itself.
 */
data class MCDPGTheme(
    val colors: Colors,
    val fonts: Fonts,
    val icons: Icons,
) {
    /**
     * Brand colours, each with the colour of text and icons drawn on it, and a highlight colour
     * for light and for dark screens.
     */
    data class Colors(
        val brandPrimary: AmaliaModuleSettingsColor,
        val brandSecondary: AmaliaModuleSettingsColor,
        val onBrandPrimary: AmaliaModuleSettingsColor,
        val onBrandSecondary: AmaliaModuleSettingsColor,
        val highlight: Themed,
    ) {
        data class Themed(
            val light: AmaliaModuleSettingsColor,
            val dark: AmaliaModuleSettingsColor,
        )
    }

    /** The font of titles and headings, and the font of body texts and buttons. */
    data class Fonts(
        val title: AmaliaModuleSettingsFont,
        val body: AmaliaModuleSettingsFont,
    )

    /** The badge drawn on premium (subscriber only) content. */
    data class Icons(
        @DrawableRes val premium: Int,
    )
}
