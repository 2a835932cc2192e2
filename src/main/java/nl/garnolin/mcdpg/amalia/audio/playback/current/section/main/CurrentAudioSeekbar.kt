/*
 * Shows the current item's progress as a Material slider and passes drag changes and the release
 * back to the caller.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.current.section.main

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import nl.garnolin.mcdpg.amalia.audio.playback.current.model.CurrentAudioSectionState

/** Seekbar over the current item's progress; [onSeek] gets the dragged fraction (0..1). */
@Composable
fun CurrentAudioSeekbar(
    state: CurrentAudioSectionState.Main,
    sideMargin: Dp,
    foregroundColor: Color,
    onSeek: (Float) -> Unit,
    onSeekFinished: () -> Unit,
) {
    // The default Slider range is 0..1, matching progress. onValueChange fires on each drag step
    // and onValueChangeFinished on release; since value is always state.progress, the thumb moves
    // only as the dragged fraction comes back through the state.
    Slider(
        value = state.progress,
        onValueChange = onSeek,
        onValueChangeFinished = onSeekFinished,
        colors = SliderDefaults.colors(thumbColor = foregroundColor, activeTrackColor = foregroundColor),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = sideMargin),
    )
}
