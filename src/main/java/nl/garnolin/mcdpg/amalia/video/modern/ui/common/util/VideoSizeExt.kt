package nl.garnolin.mcdpg.amalia.video.modern.ui.common.util

import androidx.media3.common.VideoSize

/**
 * Calculates the aspect ratio of the video.
 * 
 * @return the width to height ratio corrected by the pixel ratio, or 0 when either dimension is 0.
 */
internal fun VideoSize.calculateAspectRatio(): Float = if (height == 0 || width == 0) {
    // Returning 0 instead of dividing avoids NaN or infinity before the first frame reports a
    // size.
    0f
} else {
    (width * pixelWidthHeightRatio) / height
}
