/*
 * Applies video destination theming to a content tree in two layers. MaterialTheme receives the
 * custom colors and typography converted to Material form. Inside it, a composition-local provider
 * exposes the original colors and typography, along with icons, strings and spacing, to every
 * descendant.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.AmaliaDestinationSpacing
import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.localDestinationSpacing
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.localVideoDestinationColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.icons.VideoDestinationIcons
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.icons.localVideoDestinationIcons
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography.localVideoDestinationTypography

@Composable
@Suppress("LongParameterList")
fun Theme(
    themeData: ThemeData,
    stringProvider: StringProvider,
    destinationIcons: VideoDestinationIcons,
    destinationSpacing: AmaliaDestinationSpacing,
    content: @Composable () -> Unit
) {
    // Material components inside content read these converted values, while custom components read
    // the locals below; both layers are derived from the same ThemeData.
    MaterialTheme(
        colorScheme = themeData.colors.toColorScheme(),
        typography = themeData.typography.toMaterialTypography()
    ) {
        // Nested inside MaterialTheme, so content sees both the Material theme and these locals at
        // once.
        CompositionLocalProvider(
            localVideoDestinationColors provides themeData.colors,
            localVideoDestinationTypography provides themeData.typography,
            localVideoDestinationIcons provides destinationIcons,
            LocalStringProvider provides stringProvider,
            localDestinationSpacing provides destinationSpacing
        ) {
            content()
        }
    }
}
