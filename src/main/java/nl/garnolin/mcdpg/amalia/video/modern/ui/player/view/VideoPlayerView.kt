/*
 * Lays out a video player from one inflated layout: a playback surface, an aspect-ratio container,
 * subtitles, ad controls and ad host views. It exposes them through AmaliaVideoPlayerViewProvider.
 * Playback renders to surfaceView, size changes arrive through updateVideoSize, and ads go into
 * adContainer or the overlay returned by getAdViewGroup.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.player.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.media3.common.AdOverlayInfo
import androidx.media3.common.VideoSize
import androidx.media3.ui.SubtitleView
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.VideoAdControls
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.util.calculateAspectRatio
import nl.garnolin.mcdpg.amalia.video.modern.ui.databinding.VideoPlayerViewGroupBinding
import nl.garnolin.mcdpg.amalia.video.player.view.AmaliaVideoPlayerViewProvider

@Suppress("ViewConstructor")
class VideoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), AmaliaVideoPlayerViewProvider {

    /**
     * Passing this as the root attaches the inflated views directly under this FrameLayout, so
     * every binding view exists once construction ends.
     */
    private val binding = VideoPlayerViewGroupBinding.inflate(LayoutInflater.from(context), this)

    val adControls: VideoAdControls = binding.adControls
    val subtitleView: SubtitleView = binding.subtitleView

    /**
     * Builds a new list on each call: ad controls are marked PURPOSE_CONTROLS and the other four
     * views PURPOSE_OTHER, each with a detailed reason.
     */
    override fun getAdOverlayInfos(): List<AdOverlayInfo> = listOf(
            AdOverlayInfo.Builder(binding.adControls, AdOverlayInfo.PURPOSE_CONTROLS).build(),
            AdOverlayInfo.Builder(binding.adContainer, AdOverlayInfo.PURPOSE_OTHER).setDetailedReason("Container to host the ad overlay").build(),
            AdOverlayInfo.Builder(binding.aspectRatioLayout, AdOverlayInfo.PURPOSE_OTHER).setDetailedReason("Aspect ratio layout").build(),
            AdOverlayInfo.Builder(binding.surface, AdOverlayInfo.PURPOSE_OTHER).setDetailedReason("Player surface view").build(),
            AdOverlayInfo.Builder(binding.subtitleView, AdOverlayInfo.PURPOSE_OTHER).setDetailedReason("Player subtitles view").build()
        )

    override val surfaceView: SurfaceView
        get() = binding.surface

    override fun updateVideoSize(size: VideoSize) {
        // Only the aspect-ratio layout's ratio changes here; the video size itself is not stored.
        binding.aspectRatioLayout.setAspectRatio(size.calculateAspectRatio())
    }
    override val adContainer: FrameLayout
        get() = binding.adContainer

    /**
     * Returns the overlay view, which is separate from the view returned by adContainer.
     */
    override fun getAdViewGroup(): FrameLayout = binding.adOverlay

    init {
        // The black background shows wherever the child views leave this view uncovered.
        setBackgroundColor(Color.BLACK)
    }
}
