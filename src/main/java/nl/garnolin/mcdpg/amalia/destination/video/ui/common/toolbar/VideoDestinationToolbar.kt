/*
 * Draws a Material 3 top app bar for video screens, styled with the Amalia colors and typography
 * read from composition locals. The caller's content fills the title slot and actions fills the
 * trailing row, and a back button is drawn only when onBack is given. The background is
 * transparent by default and the theme's primary color otherwise. The title, navigation icon and
 * action icons all use the quaternary color. A preview composable wraps the bar in
 * VideoDestinationPreview.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.theme.compose.AmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.AmaliaTypography
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun VideoDestinationToolbar(
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    transparent: Boolean = true,
    onBackIcon: ImageVector = Icons.AutoMirrored.Default.ArrowBack,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    val colors: AmaliaColors = LocalAmaliaColors.current
    val typography: AmaliaTypography = LocalAmaliaTypography.current
    // Wrapping TopAppBar in this provider makes heading2 the default text style for the caller's
    // title content, so the caller does not have to style it.
    CompositionLocalProvider(LocalTextStyle provides typography.heading2) {
        TopAppBar(
            title = content,
            modifier = modifier,
            navigationIcon = {
                if (onBack != null) {
                    // The button is composed only when onBack is non-null. Its icon's content
                    // description comes from the shared Back string key.
                    IconButton(
                        onClick = onBack,
                        content = {
                            Icon(
                                onBackIcon,
                                provideString(StringKey.Common.ContentDescription.Back),
                            )
                        },
                    )
                }
            },
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = when (transparent) {
                    // With transparent set to true, whatever is drawn behind the bar shows
                    // through. With false, the bar is filled with colors.primary.
                    true -> Color.Transparent
                    false -> colors.primary
                },
                actionIconContentColor = colors.quaternary,
                navigationIconContentColor = colors.quaternary,
                titleContentColor = colors.quaternary,
            ),
        )
    }
}

@Composable
fun PreviewVideoDestinationToolbar() {
    VideoDestinationPreview {
        // Passing a non-null onBack makes the preview show the back button.
        VideoDestinationToolbar(onBack = {})
    }
}
