/*
 * Holds the podcast destination's theme as plain values: a palette and a typography set, paired in
 * ThemeData and passed down the composition through LocalPodcastDestinationTheme. The palette can
 * also turn itself into a Material ColorScheme, so Material components share its colours.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Colours and text styles of the podcast destination, provided through [LocalPodcastDestinationTheme].
 */
data class ThemeData(
    val colors: PodcastDestinationColors,
    val typography: PodcastDestinationTypography,
)

/**
 * isDark picks the light or dark Material base scheme, and any role the mapping below leaves out
 * keeps that base scheme's value.
 */
data class PodcastDestinationColors(
    val isDark: Boolean,
    val background: Color,
    val surface: Color,
    val titleText: Color,
    val bodyText: Color,
    val detailHeaderContent: Color,
    val albumArtFade: Color,
    val primaryButtonContainer: Color,
    val primaryButtonContent: Color,
    val liveBadge: Color,
    val liveBadgeText: Color,
) {
    /**
     * The Material scheme of the same palette, so Material components match the destination.
     */
    fun toMaterialColorScheme(): ColorScheme =
        (if (isDark) darkColorScheme() else lightColorScheme()).copy(
            primary = primaryButtonContainer,
            onPrimary = primaryButtonContent,
            background = background,
            onBackground = titleText,
            surface = surface,
            onSurface = bodyText,
        )
}

data class PodcastDestinationTypography(
    val largeBody: TextStyle,
)

val LocalPodcastDestinationTheme = staticCompositionLocalOf<ThemeData> {
    /**
     * There is no default, so reading the theme outside its provider throws IllegalStateException
     * at once.
     */
    error("LocalPodcastDestinationTheme not provided.")
}
