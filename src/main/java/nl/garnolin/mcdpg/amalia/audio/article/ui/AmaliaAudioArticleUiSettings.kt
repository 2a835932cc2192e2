package nl.garnolin.mcdpg.amalia.audio.article.ui

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFont

/**
 * Defines the settings for the Audio article module.
 *
 * @property color AmaliaModuleSettingsColor object that determines the color of the module.
 * @property onColor AmaliaModuleSettingsColor object that defines which color to use for the text and symbols that are on [color].
 * @property font AmaliaModuleSettingsFont object that determines the font of the module
 * @see AmaliaModuleSettings
 * @see AmaliaModuleSettingsColor
 * @see AmaliaModuleSettingsFont
 */
class AmaliaAudioArticleUiSettings(
    val color: AmaliaModuleSettingsColor,
    val onColor: AmaliaModuleSettingsColor,
    val font: AmaliaModuleSettingsFont
) : AmaliaModuleSettings {

    /**
     * Color, onColor and font are required constructor arguments, so build() never has to fill in
     * defaults or fail on a missing value.
     */
    @AmaliaModuleDsl
    class Builder(
        private val color: AmaliaModuleSettingsColor,
        private val onColor: AmaliaModuleSettingsColor,
        private val font: AmaliaModuleSettingsFont
    ) {
        /**
         * Builds a [AmaliaAudioArticleUiSettings] using the defined values
         * @return [AmaliaAudioArticleUiSettings] object with the specified settings
         */
        fun build(): AmaliaAudioArticleUiSettings {
            // Passes the builder's values through unchanged; onColor is meant for text and symbols
            // drawn on top of color.
            return AmaliaAudioArticleUiSettings(
                color = color,
                onColor = onColor,
                font = font
            )
        }
    }
}
