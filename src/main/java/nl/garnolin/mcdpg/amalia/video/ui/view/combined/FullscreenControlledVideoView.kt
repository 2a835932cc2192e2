package nl.garnolin.mcdpg.amalia.video.ui.view.combined

import android.content.Context
import android.util.AttributeSet
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex

/**
 * Similar to [ControlledVideoView] except that this one can only be
 * used in the fullscreen environment as it is binded to [StackIndex.FULLSCREEN].
 */
class FullscreenControlledVideoView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : ControlledVideoView(context, attrs) {
        // Runs after the parent constructor, so the stack index must be set before setSource,
        // which reads it when attaching the ad view.
        init {
            // Assign FULLSCREEN video stack layer
            binding.videoview.stackIndex = StackIndex.FULLSCREEN
        }
    }
