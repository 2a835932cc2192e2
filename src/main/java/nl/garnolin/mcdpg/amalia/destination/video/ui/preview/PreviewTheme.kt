/*
 * Wraps preview content in the video destination theme by building a locale-specific string
 * provider and theme data, then passing both, with the given icons and spacing, to Theme.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

import nl.garnolin.mcdpg.amalia.assets.strings.StringProviderFactory
import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.AmaliaDestinationSpacing
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.Theme
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.ThemeProvider
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.icons.VideoDestinationIcons
import nl.garnolin.mcdpg.amalia.model.AmaliaSdkLocale

@Composable
fun PreviewTheme(
    useDarkTheme: Boolean,
    locale: AmaliaSdkLocale,
    destinationIcons: VideoDestinationIcons,
    destinationSpacing: AmaliaDestinationSpacing,
    primaryBrandColor: Color? = null,
    content: @Composable () -> Unit
) {
    // Remembered with no keys, so one factory is created and reused across recompositions.
    val factory = remember { StringProviderFactory() }
    // Keyed on locale, so a new provider is built only when the locale changes.
    val provider = remember(locale) { factory.createFromLocale(locale) }
    // Not remembered, so theme data is rebuilt on every recomposition; fonts and the secondary
    // brand color use ThemeProvider defaults.
    val themeData = ThemeProvider.createThemeData(isDarkTheme = useDarkTheme, primaryBrandColor = primaryBrandColor)
    Theme(
        themeData = themeData,
        stringProvider = provider,
        destinationIcons = destinationIcons,
        destinationSpacing = destinationSpacing,
        content = { content() }
    )
}
