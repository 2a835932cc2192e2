/*
 * Draws an optional fade from transparent to the background colour, 60 dp tall, for the bottom
 * edge of scrolling content.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.current.section.common.fade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Public so layout code elsewhere can use the same fade height.
 */
object CurrentAudioSectionScrollFadeValue {
    val height = androidx.compose.ui.unit.Dp(60f)
}

/** A gradient from transparent to [backgroundColor] over the bottom of scrolling content. */
@Composable
fun CurrentAudioSectionScrollFade(showFade: Boolean, backgroundColor: Color, modifier: Modifier = Modifier) {
    // With showFade false nothing is composed, so no space is taken.
    if (!showFade) return
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(CurrentAudioSectionScrollFadeValue.height)
            .background(Brush.verticalGradient(listOf(Color.Transparent, backgroundColor)))
    )
}
