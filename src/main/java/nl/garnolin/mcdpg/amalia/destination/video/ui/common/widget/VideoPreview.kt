/*
 * Draws a video's preview image cropped to fill its container and darkens it toward the bottom
 * with a gradient into the theme's primary color. The auth level icon sits in the top-end corner.
 * The whole preview is hidden from accessibility services. A preview composable renders it as a
 * square with sample data.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors as AmaliaColorPalette
import nl.garnolin.mcdpg.amalia.common.compose.modifier.conditional
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoPreviewData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.component.VideoContainer
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoPreviewData
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.AmaliaVideoAuthIcon

@Preview(showBackground = true)
@Composable
fun PreviewVideoPreview() {
    VideoDestinationPreview {
        VideoPreview(
            data = getPreviewVideoPreviewData(),
            modifier = Modifier.aspectRatio(1.0f)
        )
    }
}

/**
 * A preview image with a gradient overlay and auth level indicator
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun VideoPreview(
    data: AmaliaVideoPreviewData,
    modifier: Modifier = Modifier
) {
    // Inspection mode is true when the composable is rendered by the IDE preview tooling. Below,
    // it gives the image area a white background there.
    val inspectionMode = LocalInspectionMode.current
    val colors = LocalAmaliaColors.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the semantics of every child, so the image's alt text
                // is never announced. The block then marks the whole preview as invisible to
                // accessibility services.
                invisibleToUser()
            },
        contentAlignment = Alignment.Center
    ) {
        VideoContainer {
            // Children are drawn in order: the image at the bottom, the gradient over it, and the
            // auth icon on top.
            BoxWithConstraints(
                modifier = Modifier.fillMaxSize()
            ) {
                // maxHeight is in pixels, so the gradient end below is in pixels too, not dp.
                val height = constraints.maxHeight
                // Crop fills the container while keeping the image's aspect ratio and cuts off
                // whatever overflows.
                AsyncImage(
                    model = data.image.buildUrl(),
                    contentDescription = data.image.alt,
                    modifier = Modifier
                        .fillMaxSize()
                        .conditional(inspectionMode) {
                            // This background is applied only when inspectionMode is true.
                            background(AmaliaColorPalette.white)
                        },
                    contentScale = ContentScale.Crop
                )

                // The gradient runs from transparent at the top (y = 0) to primary at height - 64
                // px and stays solid primary below that. For a 400 px tall preview, the last 64
                // px, from y = 336, are fully primary.
                Box(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    AmaliaColorPalette.transparent,
                                    colors.primary
                                ),
                                endY = height - 64f
                            )
                        )
                )

                // The icon is aligned to the top-end corner and inset by 16.dp. It is drawn last,
                // so the gradient never covers it.
                AmaliaVideoAuthIcon(data.authLevel, Modifier.align(Alignment.TopEnd).padding(16.dp))
            }
        }
    }
}
