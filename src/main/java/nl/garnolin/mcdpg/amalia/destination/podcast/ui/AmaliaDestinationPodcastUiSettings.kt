/*
 * Holds the UI configuration for the podcast destination: navigator, fonts, colors, toolbar text
 * and image, and whether the top-level back button is shown. The nested Builder takes the required
 * values as constructor arguments and the optional ones as mutable properties. build() copies all
 * of them into a settings object whose properties are read-only.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui

import androidx.annotation.DrawableRes
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFont

public class AmaliaDestinationPodcastUiSettings(
    public val navigator: MCDPGPodcastDestinationNavigator,
    public val titleFont: AmaliaModuleSettingsFont?,
    public val bodyFont: AmaliaModuleSettingsFont?,
    public val primaryColor: AmaliaModuleSettingsColor,
    public val secondaryColor: AmaliaModuleSettingsColor,
    public val toolbarText: String?,
    public val showTopLevelBackButton: Boolean,
    @DrawableRes public val toolbarImage: Int?,
) : AmaliaModuleSettings {

    /**
     * The constructor values cannot change after construction, and only the four var properties
     * can be set before build() is called.
     */
    @AmaliaModuleDsl
    public class Builder(
        private val primaryColor: AmaliaModuleSettingsColor,
        private val secondaryColor: AmaliaModuleSettingsColor,
        private val navigator: MCDPGPodcastDestinationNavigator,
        private val showTopLevelBackButton: Boolean,
    ) {

        /**
         * Stays null unless assigned before build().
         */
        public var titleFont: AmaliaModuleSettingsFont? = null

        public var bodyFont: AmaliaModuleSettingsFont? = null

        /**
         * Must hold a drawable resource id, and the annotation lets lint flag other ids.
         */
        @DrawableRes
        public var toolbarImage: Int? = null

        public var toolbarText: String? = null

        /**
         * Each call returns a new object from the current property values, so later builder
         * changes do not affect objects already built.
         */
        public fun build(): AmaliaDestinationPodcastUiSettings = AmaliaDestinationPodcastUiSettings(
            titleFont = titleFont,
            bodyFont = bodyFont,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            toolbarText = toolbarText,
            showTopLevelBackButton = showTopLevelBackButton,
            toolbarImage = toolbarImage,
            navigator = navigator,
        )
    }
}
