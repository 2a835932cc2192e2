package nl.garnolin.mcdpg.amalia.video.overlay.ui

import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFont

/**
 * A class that describes the customization for the Video Overlay.
 *
 * @property colors The [AmaliaModuleSettingsColor]s used for the Video Overlay.
 * @property fonts The [AmaliaModuleSettingsFont]s used for the Video Overlay.
 * @property themeType The [ThemeType] used for the Video Overlay.
 */
data class MCDPGVideoOverlayTheme(
    val colors: Colors,
    val fonts: Fonts,
    val themeType: ThemeType = ThemeType.SYSTEM,
) {
    /**
     * A class that describes the customization for colors
     *
     * @property primary The primary [AmaliaModuleSettingsColor] used in the overlay view
     * @property onPrimary The color that is placed on top of [primary]
     */
    data class Colors(
        val primary: AmaliaModuleSettingsColor,
        val onPrimary: AmaliaModuleSettingsColor,
    )

    /**
     * A class that describes the customization for fonts
     *
     * @property primaryFont The primary [AmaliaModuleSettingsFont] used in the overlay view
     * @property secondaryFont The secondary [AmaliaModuleSettingsFont] used in the overlay view
     */
    data class Fonts(
        val primaryFont: AmaliaModuleSettingsFont,
        val secondaryFont: AmaliaModuleSettingsFont,
    )

    /**
     * A enum that describes which type of theme colors can be used
     *
     * SYSTEM: The theme will be the same as the system theme
     * LIGHT: The theme will be light
     * DARK: The theme will be dark
     */
    enum class ThemeType {
        /**
         * SYSTEM is the default in MCDPGVideoOverlayTheme, so a theme built without a themeType
         * follows the system light or dark setting.
         */
        SYSTEM,
        LIGHT,
        DARK,
    }
}
