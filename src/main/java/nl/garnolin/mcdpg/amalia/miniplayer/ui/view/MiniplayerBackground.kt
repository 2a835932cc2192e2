/*
 * Draws the miniplayer backdrop: the given image, blurred and cropped to fill the area, with a
 * half-transparent black layer over it. Nothing is drawn when the flag is off. The preview
 * function reads that flag from a preview theme built for the given theme data, then renders the
 * backdrop inside PreviewRoot.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.commit451.coiltransformations.BlurTransformation
import nl.garnolin.mcdpg.amalia.common.compose.preview.previewPlaceholderBlur
import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.MiniplayerPreviewThemeFactory
import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewRoot
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerThemeData

@Composable
internal fun MiniplayerBackground(
    image: String,
    isBackgroundImageShown: Boolean,
    modifier: Modifier = Modifier,
    placeholder: Painter? = previewPlaceholderBlur(),
) {
    // Returns before reading the context or building a request, so when the flag is false nothing
    // is composed and no image is loaded.
    if (isBackgroundImageShown.not()) return

    val context = LocalContext.current
    // Blur radius 8 and sampling 40; the sampling factor shrinks the image before blurring, which
    // keeps the blur cheap.
    val blurTransformation = BlurTransformation(
        context,
        8f,
        40f,
    )

    val backgroundImageRequest = ImageRequest.Builder(context)
        .data(image)
        .transformations(listOf(blurTransformation))
        .crossfade(true)
        .build()

    // The outer Box takes the caller's modifier for size and placement. Both children fill it, and
    // the overlay comes second so it is drawn over the image.
    Box(modifier) {
        AsyncImage(
            model = backgroundImageRequest,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = placeholder,
            contentScale = ContentScale.Crop,
        )

        // Darkening overlay on top of the blurred image
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f)),
        )
    }
}

@Composable
fun PreviewMiniplayerBackground(theme: MCDPGMiniplayerThemeData) {
    // A full preview theme is built only to read its showBackgroundImage flag, so the preview
    // shows or hides the backdrop as that theme would.
    val isEnabled = MiniplayerPreviewThemeFactory.createMiniplayerTheme(
        context = LocalContext.current,
        miniplayerTheme = theme,
    ).values.showBackgroundImage

    PreviewRoot(theme) {
        MiniplayerBackground(
            image = "",
            isBackgroundImageShown = isEnabled,
        )
    }
}
