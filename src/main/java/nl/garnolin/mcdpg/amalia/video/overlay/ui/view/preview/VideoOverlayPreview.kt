/*
 * Wraps preview content in the overlay theme and a fixed feature set. Dark or light colors are
 * picked from the system setting, and the caller's content is composed inside both the feature
 * provider and the theme.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view.preview

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.common.compose.font.FontRoboto
import nl.garnolin.mcdpg.amalia.video.overlay.ui.MCDPGVideoOverlayFeature
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.local.LocalVideoOverlayFeatures
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme.VideoOverlayColors
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme.VideoOverlayTheme
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme.VideoOverlayTypography

@Composable
internal fun VideoOverlayPreview(
    content: @Composable () -> Unit
) {
    // Composables below read this set from LocalVideoOverlayFeatures, so previews have
    // LargeThumbnails and Share switched on.
    CompositionLocalProvider(
        LocalVideoOverlayFeatures provides setOf(
            MCDPGVideoOverlayFeature.LargeThumbnails,
            MCDPGVideoOverlayFeature.Share
        )
    ) {
        // Both modes pass red as primary and white as onPrimary, so the modes differ only in the
        // fixed palette roles filled by dark() or light().
        val colors = when (isSystemInDarkTheme()) {
            true -> VideoOverlayColors.dark(AmaliaColors.red, AmaliaColors.white)
            false -> VideoOverlayColors.light(AmaliaColors.red, AmaliaColors.white)
        }
        // Roboto is passed for both typography font families.
        VideoOverlayTheme(
            colors = colors,
            typography = VideoOverlayTypography.create(
                FontRoboto.fontFamily,
                FontRoboto.fontFamily
            ),
            content = { content() }
        )
    }
}
