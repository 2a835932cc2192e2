package nl.garnolin.mcdpg.amalia.audio.article

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFont

/**
 * Settings class for the [AmaliaAudioArticleModule].
 * @property color Provides the structure for the primary color.
 * @property onColor Provides the structure for the on primary color.
 * @property font Provides the configurable font settings.
 * @suppress
 */
class AmaliaAudioArticleSettings(
    val color: AmaliaModuleSettingsColor,
    val onColor: AmaliaModuleSettingsColor,
    val font: AmaliaModuleSettingsFont,
) : AmaliaModuleSettings {

    /**
     * Color, onColor and font are required through the constructor; the builder offers no setters
     * to change them.
     */
    @AmaliaModuleDsl
    class Builder(
        private val color: AmaliaModuleSettingsColor,
        private val onColor: AmaliaModuleSettingsColor,
        private val font: AmaliaModuleSettingsFont,
    ) {

        /**
         * Builds an instance for [AmaliaAudioArticleSettings].
         * @return the [AmaliaAudioArticleSettings] instance.
         */
        fun build(): AmaliaAudioArticleSettings {
            // Builds a new settings object on each call from the values given to the builder.
            return AmaliaAudioArticleSettings(
                color = color,
                onColor = onColor,
                font = font,
            )
        }
    }
}
