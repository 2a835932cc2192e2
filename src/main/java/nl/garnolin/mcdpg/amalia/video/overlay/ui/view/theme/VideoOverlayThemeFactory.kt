/*
 * Turns an MCDPGVideoOverlayTheme into the colors and typography that VideoOverlayTheme provides,
 * converting the theme's stored colors and fonts to Compose types.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.common.compose.settings.toComposeColor
import nl.garnolin.mcdpg.amalia.common.compose.settings.toFontFamily
import nl.garnolin.mcdpg.amalia.video.overlay.ui.MCDPGVideoOverlayTheme

@Composable
fun getThemeColors(
    theme: MCDPGVideoOverlayTheme,
): VideoOverlayColors {
    val isSystemDark = isSystemInDarkTheme()

    val isSystem = theme.themeType == MCDPGVideoOverlayTheme.ThemeType.SYSTEM
    // SYSTEM follows the device setting, DARK is dark whatever the device says, and LIGHT or any
    // other type is light; for example, SYSTEM on a light device makes both clauses false.
    val isDark =
        isSystem && isSystemDark ||
            !(isSystem && !isSystemDark) && // skip if theme is system and system is light
            theme.themeType == MCDPGVideoOverlayTheme.ThemeType.DARK

    // Both branches pass the same primary and onPrimary values, so only the choice between the
    // dark and light factory differs.
    return when (isDark) {
        true ->
            VideoOverlayColors.dark(
                primary = theme.colors.primary.toComposeColor(),
                onPrimary = theme.colors.onPrimary.toComposeColor(),
            )
        false ->
            VideoOverlayColors.light(
                primary = theme.colors.primary.toComposeColor(),
                onPrimary = theme.colors.onPrimary.toComposeColor(),
            )
    }
}

@Composable
fun getThemeTypography(
    theme: MCDPGVideoOverlayTheme,
): VideoOverlayTypography =
    VideoOverlayTypography.create(
        primaryFont = theme.fonts.primaryFont.toFontFamily(),
        secondaryFont = theme.fonts.secondaryFont.toFontFamily(),
    )
