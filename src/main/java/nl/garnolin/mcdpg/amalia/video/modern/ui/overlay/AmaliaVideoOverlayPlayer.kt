/*
 * Shows one video at a time in a 16:9 frame for overlays. When the shown intent's key changes, it
 * asks the coordinator to dispose the player of the previous key. The frame's own ViewModel is
 * keyed by intent.key, so each key gets its own model.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.overlay

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntent
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.model.AmaliaVideoListener
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.AmaliaVideoPlayerFrame
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.AmaliaVideoPlayerFrameConfig
import nl.garnolin.mcdpg.amalia.video.player.coordinator.MCDPGVideoPlayerCoordinator
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable

@Composable
fun AmaliaVideoOverlayPlayer(
    intent: AmaliaVideoIntent,
    listener: AmaliaVideoListener,
    modifier: Modifier = Modifier
) {
    // Holds the last intent across recompositions so the effect can compare keys.
    val previous = remember { mutableStateOf<AmaliaVideoIntent?>(null) }
    // Dispose the player of the previously shown intent when the key changes
    LaunchedEffect(intent.key) {
        previous.value
            ?.takeIf {
                // On first run previous is null, so nothing is disposed; an equal key is skipped
                // too.
                it.key != intent.key
            }?.also {
                MCDPGVideoPlayerCoordinator.disposePlayer(
                    AmaliaVideoPlayable.getId(
                        it.key
                    )
                )
            }
        // Stored after disposal so the next key change disposes this intent's player.
        previous.value = intent
    }

    // Full width at 16:9, so a 360dp-wide overlay is 202.5dp high; the config turns
    // rotate-to-fullscreen on and recommendations off.
    AmaliaVideoPlayerFrame(
        intent = intent,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(ratio = 16f / 9f),
        listener = listener,
        config = AmaliaVideoPlayerFrameConfig(true, false),
    )
}
