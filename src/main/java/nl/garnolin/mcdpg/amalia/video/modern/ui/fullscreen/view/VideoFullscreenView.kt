/*
 * A black FrameLayout that holds the inflated player layout and hands its surface and ad container
 * to the player through AmaliaVideoFullscreenViewProvider. Each reported VideoSize becomes an
 * aspect ratio on the layout's aspect-ratio container.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.fullscreen.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.media3.common.VideoSize
import androidx.media3.ui.SubtitleView
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoAdControls
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.util.calculateAspectRatio
import nl.garnolin.mcdpg.amalia.video.modern.ui.databinding.VideoPlayerViewGroupBinding
import nl.garnolin.mcdpg.amalia.video.player.view.AmaliaVideoFullscreenViewProvider

class VideoFullscreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), AmaliaVideoFullscreenViewProvider {

    /**
     * The two-argument inflate attaches the layout's children directly to this view.
     */
    private val binding = VideoPlayerViewGroupBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These getters read the binding on each access. adControls and subtitleView are captured
     * once.
     */
    override val surfaceView: SurfaceView get() = binding.surface
    override val adContainer: FrameLayout get() = binding.adContainer
    val adControls: VideoAdControls = binding.adControls
    val subtitleView: SubtitleView = binding.subtitleView

    init {
        setBackgroundColor(Color.BLACK)
    }

    override fun updateVideoSize(size: VideoSize) {
        binding.aspectRatioLayout.setAspectRatio(size.calculateAspectRatio())
    }
}
