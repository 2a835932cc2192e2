/*
 * Shows one gallery image with pinch zoom and pan held in local Compose state. A pager page change
 * resets both and tells the caller, so a page the reader swipes back to always starts unzoomed.
 */
package app.imagegallery

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * A gallery page's picture: pinch to zoom (1x to 5x), drag to move it while zoomed. [onScaleChange]
 * hears each new scale; turning to another page of [pagerState] sets the zoom back to 1x.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalFoundationApi::class)
@Composable
fun ZoomableImage(request: ImageRequest, modifier: Modifier, pagerState: PagerState, onScaleChange: (Float) -> Unit) {
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    // Because it is keyed on the current page, this also runs on the first composition, so
    // onScaleChange hears 1f once at the start.
    LaunchedEffect(pagerState.currentPage) {
        scale = 1f
        offset = Offset.Zero
        onScaleChange(1f)
    }
    // Zoom multiplies the current scale and clamps the result, e.g. 4f times 1.5 gives 6f, clamped
    // to 5f. Back at 1f the offset is dropped, so the image returns to the centre.
    val state = rememberTransformableState { zoomChange, panChange, _ ->
        scale = (scale * zoomChange).coerceIn(1f, 5f)
        offset = if (scale == 1f) Offset.Zero else offset + panChange
        onScaleChange(scale)
    }
    // Pan gestures are taken only while zoomed in, and the graphics layer applies scale and offset
    // without a new layout.
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier
            .transformable(state, canPan = { scale > 1f })
            .graphicsLayer(scaleX = scale, scaleY = scale, translationX = offset.x, translationY = offset.y),
        contentScale = ContentScale.Fit,
    )
}
