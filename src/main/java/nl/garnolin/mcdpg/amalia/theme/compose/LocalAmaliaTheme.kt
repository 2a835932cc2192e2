/*
 * Declares the three composition locals through which SDK composables read their theme. None has a
 * usable default, so a read outside a provider throws. They are static locals, so changing a
 * provided value recomposes the whole provided subtree, not only the readers.
 */
package nl.garnolin.mcdpg.amalia.theme.compose

import androidx.compose.runtime.staticCompositionLocalOf
import nl.garnolin.mcdpg.amalia.theme.MCDPGTheme

/** Colours of the SDK screen being composed; provided by [AmaliaThemeProvider] or [AmaliaPreviewTheme]. */
val LocalAmaliaColors = staticCompositionLocalOf<AmaliaColors> {
    // error throws IllegalStateException, so a missing provider fails at the first read instead of
    // drawing fallback colours.
    error("No AmaliaColors provided: wrap the content in AmaliaThemeProvider")
}

/** Text styles of the SDK screen being composed; provided by [AmaliaThemeProvider] or [AmaliaPreviewTheme]. */
val LocalAmaliaTypography = staticCompositionLocalOf<AmaliaTypography> {
    error("No AmaliaTypography provided: wrap the content in AmaliaThemeProvider")
}

/** The host's icons; provided by [AmaliaThemeProvider] or [AmaliaPreviewTheme]. */
val LocalAmaliaIcons = staticCompositionLocalOf<MCDPGTheme.Icons> {
    error("No Amalia icons provided: wrap the content in AmaliaThemeProvider")
}
