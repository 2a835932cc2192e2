/*
 * Wraps preview content in the shared preview theme, derives the video colors and typography from
 * that theme, and hands the playable to the skin provider around the content.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import nl.garnolin.mcdpg.amalia.theme.compose.AmaliaPreviewTheme
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.skin.VideoPlayerSkinProvider
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoColors
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.LocalVideoTypography
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.VideoColors
import nl.garnolin.mcdpg.amalia.video.modern.ui.theme.VideoTypography
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable

/**
 * The playable defaults to the shared sample one, so callers pass a playable only when a preview
 * needs a different video.
 */
@Composable
public fun VideoPreview(
    playable: AmaliaVideoPlayable = previewVideoPlayable,
    content: @Composable () -> Unit,
) {
    AmaliaPreviewTheme {
        val amaliaColors = LocalAmaliaColors.current
        val amaliaTypography = LocalAmaliaTypography.current
        // Video colors and typography are built from the theme values read just above, so this
        // provider must stay nested inside AmaliaPreviewTheme for those reads to see its values.
        CompositionLocalProvider(
            LocalVideoColors provides VideoColors.create(
                primary = amaliaColors.brandPrimary,
                onPrimary = amaliaColors.onBrandPrimary,
            ),
            LocalVideoTypography provides VideoTypography.create(
                body = amaliaTypography.body1,
            ),
        ) {
            // The same playable given to the preview reaches the skin provider, and the content is
            // composed inside it.
            VideoPlayerSkinProvider(playable = playable) { content.invoke() }
        }
    }
}
