/*
 * Supplies the native view a player renders into. It is a black frame that inflates a surface, an
 * aspect-ratio container and ad views, and exposes them through the player view provider
 * interface. The player reports video size changes here to reshape the surface, and reads the ad
 * overlay list and containers to place ads.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.render.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.media3.common.AdOverlayInfo
import androidx.media3.common.VideoSize
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.util.calculateAspectRatio
import nl.garnolin.mcdpg.amalia.video.modern.ui.databinding.VideoRenderViewGroupBinding
import nl.garnolin.mcdpg.amalia.video.player.view.AmaliaVideoPlayerViewProvider

internal class VideoRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    AmaliaVideoPlayerViewProvider {
    /**
     * Passing this view as parent attaches the inflated children directly to this frame.
     */
    private val binding = VideoRenderViewGroupBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(Color.BLACK)
    }

    /**
     * The ratio is derived from the reported video size, so the layout resizes the surface to
     * match the video.
     */
    override fun updateVideoSize(size: VideoSize) {
        binding.aspectRatioLayout.setAspectRatio(size.calculateAspectRatio())
    }

    /**
     * Each call builds a new list, and every view in it is declared with PURPOSE_OTHER.
     */
    override fun getAdOverlayInfos(): List<AdOverlayInfo> = listOf(
            AdOverlayInfo.Builder(binding.adContainer, AdOverlayInfo.PURPOSE_OTHER).setDetailedReason("Container to host the ad overlay").build(),
            AdOverlayInfo.Builder(binding.aspectRatioLayout, AdOverlayInfo.PURPOSE_OTHER).setDetailedReason("Aspect ratio layout").build(),
            AdOverlayInfo.Builder(binding.surface, AdOverlayInfo.PURPOSE_OTHER).setDetailedReason("Player surface view").build()
        )

    override val surfaceView: SurfaceView
        get() = binding.surface

    override val adContainer: FrameLayout
        get() = binding.adContainer

    override fun getAdViewGroup(): FrameLayout = binding.adOverlay
}
