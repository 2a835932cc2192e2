/*
 * Builds the colour set that the SDK's Compose screens read. The four neutral roles come from a
 * fixed palette chosen by light or dark mode, and the four brand roles are passed through from the
 * host as given. The Context-taking create converts the host's MCDPGTheme.Colors to Compose
 * colours and hands them to the Color-taking create, which does the mode switch. The preview theme
 * calls the Color-taking create directly with fixed colours.
 */
package nl.garnolin.mcdpg.amalia.theme.compose

import android.content.Context
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import nl.garnolin.mcdpg.amalia.common.compose.settings.toComposeColor
import nl.garnolin.mcdpg.amalia.theme.MCDPGTheme
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors as AmaliaColorPalette

/**
 * The colours of the SDK's Compose screens. [primary] is the background, [tertiary] the surface of
 * cards, chips and dividers, [secondary] muted content and [quaternary] the text; these follow the
 * light or dark mode. The brand colours and the colours drawn on them come from the host's
 * [MCDPGTheme].
 */
@Immutable
data class AmaliaColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val quaternary: Color,
    val brandPrimary: Color,
    val onBrandPrimary: Color,
    val brandSecondary: Color,
    val onBrandSecondary: Color,
) {
    companion object {
        /**
         * Needs a context only because toComposeColor takes one. Each of the four brand values is
         * converted on its own, so the result equals calling the Color-taking overload with those
         * converted values.
         */
        fun create(mode: AmaliaThemeMode, brand: MCDPGTheme.Colors, context: Context): AmaliaColors =
            create(
                mode = mode,
                brandPrimary = brand.brandPrimary.toComposeColor(context),
                onBrandPrimary = brand.onBrandPrimary.toComposeColor(context),
                brandSecondary = brand.brandSecondary.toComposeColor(context),
                onBrandSecondary = brand.onBrandSecondary.toComposeColor(context),
            )

        /**
         * Only the neutral roles depend on mode, and the brand and on-brand colours are copied
         * unchanged into both branches. The when has no else branch, so a new AmaliaThemeMode
         * value needs its own branch here before this compiles.
         */
        fun create(
            mode: AmaliaThemeMode,
            brandPrimary: Color,
            onBrandPrimary: Color,
            brandSecondary: Color,
            onBrandSecondary: Color,
        ): AmaliaColors =
            when (mode) {
                AmaliaThemeMode.LIGHT -> AmaliaColors(
                    primary = AmaliaColorPalette.white,
                    secondary = AmaliaColorPalette.grayDark,
                    tertiary = AmaliaColorPalette.wildSand,
                    quaternary = AmaliaColorPalette.black,
                    brandPrimary = brandPrimary,
                    onBrandPrimary = onBrandPrimary,
                    brandSecondary = brandSecondary,
                    onBrandSecondary = onBrandSecondary,
                )

                // Dark mode swaps background and text: primary becomes blackRussian, text becomes
                // white and surfaces become nero. secondary stays grayDark, as in light mode.
                AmaliaThemeMode.DARK -> AmaliaColors(
                    primary = AmaliaColorPalette.blackRussian,
                    secondary = AmaliaColorPalette.grayDark,
                    tertiary = AmaliaColorPalette.nero,
                    quaternary = AmaliaColorPalette.white,
                    brandPrimary = brandPrimary,
                    onBrandPrimary = onBrandPrimary,
                    brandSecondary = brandSecondary,
                    onBrandSecondary = onBrandSecondary,
                )
            }
    }
}
