/*
 * Wraps composable content in the podcast destination theme: a MaterialTheme whose color scheme
 * comes from the theme data's colors, and inside it composition locals for the theme data, premium
 * label style, string provider, spacing and locale, so any composable in content can read all of
 * them.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import java.util.Locale
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.locale.LocalLocaleProvider
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.AmaliaDestinationSpacing
import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.LocalDestinationSpacing
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.premiumlabel.LocalPremiumLabelStyle
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.premiumlabel.PremiumLabelStyle

@Composable
fun Theme(
    themeData: ThemeData,
    premiumLabelStyle: PremiumLabelStyle,
    stringProvider: StringProvider,
    destinationSpacing: AmaliaDestinationSpacing,
    locale: Locale,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = themeData.colors.toMaterialColorScheme()
    ) {
        // These locals are provided inside MaterialTheme so content sees both the Material colors
        // and these values; composables outside Theme do not get these values from here.
        CompositionLocalProvider(
            LocalPodcastDestinationTheme provides themeData,
            LocalPremiumLabelStyle provides premiumLabelStyle,
            LocalStringProvider provides stringProvider,
            LocalDestinationSpacing provides destinationSpacing,
            LocalLocaleProvider provides locale
        ) {
            content()
        }
    }
}
