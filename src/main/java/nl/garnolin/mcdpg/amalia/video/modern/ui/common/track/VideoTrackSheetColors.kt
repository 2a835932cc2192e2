/*
 * Carries a content and a container color; only this module can construct one.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.track

import androidx.compose.ui.graphics.Color

data class VideoTrackSheetColors internal constructor(
    val contentColor: Color,
    val containerColor: Color,
)
