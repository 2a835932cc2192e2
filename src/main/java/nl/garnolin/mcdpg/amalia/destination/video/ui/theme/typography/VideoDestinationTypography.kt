/*
 * Groups the video destination's text styles into one value that only this module can construct,
 * because the constructor is internal, and converts six of them into a Material 3 Typography.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * Text styles used by the video destination.
 *
 * Has to be provided during theme setup.
 */
data class VideoDestinationTypography internal constructor(
    val dialogTitle: TextStyle,
    val dialogBody: TextStyle,
    val dialogButton: TextStyle,
    val heroTitle: TextStyle,
    val heroDescription: TextStyle,
    val heroButton: TextStyle,
    val linkBarTitle: TextStyle,
    val linkBarDescription: TextStyle,
    val navigationPill: TextStyle,
    val nowPlaying: TextStyle,
    val showLabel: TextStyle,
    val sectionTitle: TextStyle,
    val sectionDescription: TextStyle,
    val sectionLink: TextStyle,
    val toolbar: TextStyle,
    val videoTileTitle: TextStyle,
    val videoTileDescription: TextStyle,
    val videoDuration: TextStyle,
    val podcastShowTitle: TextStyle,
    val podcastShowSubtitle: TextStyle,
    val disclaimer: TextStyle,
) {
    /**
     * sectionTitle fills both headlineMedium and titleLarge. Every Typography slot not named here
     * keeps its Material 3 default, and the other fifteen styles, such as dialogTitle or toolbar,
     * reach no Material slot.
     */
    fun toMaterialTypography() = Typography(
        headlineLarge = heroTitle,
        headlineMedium = sectionTitle,
        headlineSmall = videoTileTitle,
        titleLarge = sectionTitle,
        bodyLarge = heroDescription,
        bodyMedium = videoTileDescription,
        labelMedium = showLabel,
    )
}
