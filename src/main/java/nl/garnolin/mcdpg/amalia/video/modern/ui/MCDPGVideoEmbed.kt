package nl.garnolin.mcdpg.amalia.video.modern.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.video.modern.data.intent.AmaliaVideoIntent
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.AmaliaVideoPlayerFrame
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.AmaliaVideoPlayerFrameConfig
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGVideoPlaybackOptions

/**
 * Drop-in embed component for the MCDPG Amalia Video Player.
 *
 * This component provides a simple way to embed video playback into any layout.
 *
 * ## Basic Usage
 *
 * ```kotlin
 * MCDPGVideoEmbed(
 *     productionId = "your-video-production-id",
 *     modifier = Modifier.fillMaxWidth()
 * )
 * ```
 *
 * @param productionId The MCDPG production ID of the video to play
 * @param modifier Modifier to be applied to the embed container
 * @param options Playback configuration options
 */
@Composable
public fun MCDPGVideoEmbed(
    productionId: String,
    modifier: Modifier = Modifier,
    options: MCDPGVideoPlaybackOptions = MCDPGVideoPlaybackOptions()
) {
    // The third argument is passed by position as null, so it must stay in that slot of the
    // frame's parameter list.
    AmaliaVideoPlayerFrame(
        intent = AmaliaVideoIntent.EmbedIntent(
            productionId = productionId,
            playbackOptions = options,
        ),
        modifier = modifier,
        null,
        config = AmaliaVideoPlayerFrameConfig(false),
    )
}
