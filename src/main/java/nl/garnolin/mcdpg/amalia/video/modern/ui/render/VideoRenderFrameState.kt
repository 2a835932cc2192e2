/*
 * The frame is either idle with nothing to show, or holds the playable to render.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.render

import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable

sealed interface VideoRenderFrameState {
    data object IdleState : VideoRenderFrameState

    data class ContentState(
        val playable: AmaliaVideoPlayable,
    ) : VideoRenderFrameState
}
