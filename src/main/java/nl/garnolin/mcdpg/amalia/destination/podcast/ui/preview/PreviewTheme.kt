/*
 * Wraps preview content in the podcast destination Theme, built from the given theme type, spacing
 * and locale. The string provider factory is created once and kept across recompositions. The
 * string provider is rebuilt only when the locale changes. The Java Locale passed to Theme is made
 * from the lowercased name of the SDK locale.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

import java.util.Locale

import nl.garnolin.mcdpg.amalia.assets.strings.StringProviderFactory
import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.AmaliaDestinationSpacing
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.MCDPGPodcastDestinationThemeType
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.Theme
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.ThemeProvider
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.premiumlabel.PremiumLabelStyleProvider
import nl.garnolin.mcdpg.amalia.model.AmaliaSdkLocale

@Composable
fun PreviewTheme(
    themeType: MCDPGPodcastDestinationThemeType,
    locale: AmaliaSdkLocale,
    destinationSpacing: AmaliaDestinationSpacing,
    content: @Composable () -> Unit,
) {
    val stringProviderFactory = remember { StringProviderFactory() }
    val stringProvider = remember(locale) {
        stringProviderFactory.createFromLocale(locale)
    }
    // One fixed color fills both the live badge and its text, so the badge shows as a solid block
    // in previews.
    val previewColor = Color(0xFFFF0000)
    Theme(
        themeData = ThemeProvider.createThemeData(
            themeType = themeType,
            liveBadge = previewColor,
            liveBadgeText = previewColor,
        ),
        premiumLabelStyle = PremiumLabelStyleProvider.create(),
        stringProvider = stringProvider,
        destinationSpacing = destinationSpacing,
        locale = Locale(locale.name.lowercase()),
    ) {
        content()
    }
}
