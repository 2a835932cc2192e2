/*
 * The two user actions that the idle and completed screens send to the model, each carrying the
 * playable it applies to.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.player

import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable

/**
 * What the user asks of the player frame.
 */
sealed interface VideoPlayerFrameAction {
    data class Play(val playable: AmaliaVideoPlayable) : VideoPlayerFrameAction

    data class Replay(val playable: AmaliaVideoPlayable) : VideoPlayerFrameAction
}
