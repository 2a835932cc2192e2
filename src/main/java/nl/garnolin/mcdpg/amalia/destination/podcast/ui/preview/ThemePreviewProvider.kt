/*
 * Passes the podcast theme type enum class to EnumPreviewParameterProvider so that previews can be
 * parameterized by theme type.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.preview

import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.EnumPreviewParameterProvider
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.MCDPGPodcastDestinationThemeType

internal class ThemePreviewProvider
    : EnumPreviewParameterProvider<MCDPGPodcastDestinationThemeType>(MCDPGPodcastDestinationThemeType::class)
