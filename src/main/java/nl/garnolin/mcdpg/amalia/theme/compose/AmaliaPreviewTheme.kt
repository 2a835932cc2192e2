/*
 * Provides the same three composition locals as AmaliaThemeProvider, but from fixed values and
 * without resolving a theme from Koin, so previews and tests can compose SDK content on their own.
 */
package nl.garnolin.mcdpg.amalia.theme.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.font.FontFamily
import nl.garnolin.mcdpg.amalia.theme.MCDPGTheme
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors as AmaliaColorPalette

/**
 * Theme for previews and tests: fixed brand colours, the default font and a platform star as the
 * premium icon, so content can be shown without an installed SDK.
 */
@Composable
fun AmaliaPreviewTheme(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // The neutral colours still follow isDarkTheme, which defaults to the system setting, so a
    // preview can force either mode; only the brand colours are fixed.
    val colors = AmaliaColors.create(
        mode = if (isDarkTheme) AmaliaThemeMode.DARK else AmaliaThemeMode.LIGHT,
        brandPrimary = AmaliaColorPalette.red,
        onBrandPrimary = AmaliaColorPalette.white,
        brandSecondary = AmaliaColorPalette.blackPearl,
        onBrandSecondary = AmaliaColorPalette.white,
    )
    // All three locals must be provided, because each LocalAmalia* local throws when read without
    // a provider. Both title and body fonts are FontFamily.Default here.
    CompositionLocalProvider(
        LocalAmaliaColors provides colors,
        LocalAmaliaTypography provides AmaliaTypography.create(FontFamily.Default, FontFamily.Default),
        LocalAmaliaIcons provides MCDPGTheme.Icons(premium = android.R.drawable.btn_star_big_on),
        content = content,
    )
}
