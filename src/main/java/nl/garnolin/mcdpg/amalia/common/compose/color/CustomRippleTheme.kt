package nl.garnolin.mcdpg.amalia.common.compose.color

import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * Provides a color for ripples.
 *
 * @param color color to be used.
 * This color is used as [RippleTheme.defaultColor] in the [RippleTheme] object.
 * @param isLightTheme whether the current theme uses 'light' or 'dark' content colors, used for alpha values.
 * @param content Composable to apply the custom ripple theme to.
 */
@Composable
internal fun CustomRippleTheme(
    color: Color,
    isLightTheme: Boolean,
    content: @Composable () -> Unit,
) {
    // Ripples take the given color, while alpha follows the standard defaults for that color and
    // light or dark theme.
    val rippleTheme = object : RippleTheme {
        @Composable
        override fun defaultColor(): Color = color

        @Composable
        override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(color, isLightTheme)
    }

    // Only content inside this provider sees the custom ripple; ripples outside keep the
    // surrounding theme.
    CompositionLocalProvider(
        LocalRippleTheme provides rippleTheme,
        content = content,
    )
}
