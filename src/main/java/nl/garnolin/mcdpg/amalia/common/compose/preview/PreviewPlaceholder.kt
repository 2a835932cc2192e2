package nl.garnolin.mcdpg.amalia.common.compose.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors

/**
 * In previews (where images are not loaded) a grey area stands for an image; in the app there is
 * no placeholder.
 */
@Composable
fun previewPlaceholder(): Painter? =
    if (LocalInspectionMode.current) ColorPainter(AmaliaColors.grayLight) else null

/** Like [previewPlaceholder], a darker area standing for a blurred image. */
@Composable
fun previewPlaceholderBlur(): Painter? =
    if (LocalInspectionMode.current) ColorPainter(AmaliaColors.grayExtraDark) else null
