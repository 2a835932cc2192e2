/*
 * Turns an MCDPGTheme into the colours, text styles and icons that SDK composables read through
 * composition locals. By default the theme comes from the SDK's Koin and the mode from the system
 * dark setting. Derived values are remembered so they are rebuilt only when their inputs change.
 */
package nl.garnolin.mcdpg.amalia.theme.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import nl.garnolin.mcdpg.amalia.common.compose.settings.toFontFamily
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.theme.AmaliaThemeModule
import nl.garnolin.mcdpg.amalia.theme.MCDPGTheme

/**
 * Provides the SDK's colours, text styles and icons, built from the host's [MCDPGTheme] (by default
 * the one installed with [AmaliaThemeModule]) in the given light or dark [mode].
 */
@Composable
fun AmaliaThemeProvider(
    mode: AmaliaThemeMode = if (isSystemInDarkTheme()) AmaliaThemeMode.DARK else AmaliaThemeMode.LIGHT,
    theme: MCDPGTheme = remember {
        // Sits inside remember, so the Koin lookup runs once for this call site rather than on
        // every recomposition.
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<AmaliaThemeModule>().theme
    },
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on mode and theme, so toggling dark mode rebuilds the colours. context is not a key,
    // so a context change alone keeps the old colours.
    val colors = remember(mode, theme) { AmaliaColors.create(mode, theme.colors, context) }
    val typography = remember(theme) {
        // Keyed only on theme, since the fonts do not depend on mode.
        AmaliaTypography.create(theme.fonts.title.toFontFamily(), theme.fonts.body.toFontFamily())
    }
    // Icons go straight from the theme, with no conversion and no remember.
    CompositionLocalProvider(
        LocalAmaliaColors provides colors,
        LocalAmaliaTypography provides typography,
        LocalAmaliaIcons provides theme.icons,
        content = content,
    )
}
