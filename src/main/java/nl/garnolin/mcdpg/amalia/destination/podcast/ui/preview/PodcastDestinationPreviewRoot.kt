/*
 * Wraps preview content in device providers and a PreviewTheme so podcast composables render on
 * their own with a chosen theme, locale and spacing.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview

import androidx.compose.runtime.Composable

import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceInfoProvider
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceSizeProvider
import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.AmaliaDestinationSpacing
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.MCDPGPodcastDestinationThemeType
import nl.garnolin.mcdpg.amalia.model.AmaliaSdkLocale

/**
 * Defaults give a light, Dutch-locale, default-spacing setup, so most previews only pass content.
 */
@Composable
internal fun PodcastDestinationPreviewRoot(
    themeType: MCDPGPodcastDestinationThemeType = MCDPGPodcastDestinationThemeType.Light,
    locale: AmaliaSdkLocale = AmaliaSdkLocale.NL,
    destinationSpacing: AmaliaDestinationSpacing = AmaliaDestinationSpacing(),
    content: @Composable () -> Unit
) {
    // Device size and info providers wrap the theme so themed content and spacing can read device
    // values, as in a real screen.
    AmaliaDeviceSizeProvider {
        AmaliaDeviceInfoProvider {
            // PreviewTheme receives the three settings unchanged. The content is composed
            // innermost, so it sees every provider above it.
            PreviewTheme(
                themeType = themeType,
                locale = locale,
                destinationSpacing = destinationSpacing
            ) {
                content()
            }
        }
    }
}
