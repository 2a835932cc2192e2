/*
 * Shows a thumbnail over a preview video and keeps it in step with playback. Once setVideoView
 * registers this view as a state listener on the video's player manager, each onStateChanged goes
 * to updateThumbnailState. That method hides the thumbnail while playback is under way and, for
 * states other than Ready or Buffering, loads an image from the media source sized to the
 * thumbnail's width. release unregisters the listener from the video view last given to
 * setVideoView.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import nl.garnolin.mcdpg.amalia.common.view.ext.loadUrl
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ProductionMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgControlsPreviewAmaliaBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.video.VideoView

class PreviewControls @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    DefaultStateListener {

    private val binding: McdpgControlsPreviewAmaliaBinding = McdpgControlsPreviewAmaliaBinding.inflate(LayoutInflater.from(context), this, true)
    private var video: VideoView? = null

    private fun updateThumbnailState(state: ContentState) {
        // True only for Buffering once prepared and for Ready while playing; for example, Ready
        // with isPlaying false leaves the thumbnail visible.
        val isPreviewOnly = when (state) {
            is ContentState.Buffering -> state.isPrepared
            is ContentState.Ready -> state.isPlaying
            is ContentState.Idle,
            is ContentState.Completed,
            -> false
            else -> {
                false
            }
        }

        // The thumbnail is hidden (but keeps its space) while playback is under way
        binding.thumbnail.visibility = if (isPreviewOnly) View.INVISIBLE else View.VISIBLE
        // Images load only outside Ready and Buffering, so no image is requested while playback is
        // buffering or ready.
        if (state !is ContentState.Ready && state !is ContentState.Buffering) {
            (state.mediaSource as? UrlMediaSource)?.let { source ->
                binding.thumbnail.post {
                    val width = binding.thumbnail.width
                    val thumbnailImage = source.thumbnailImage
                    if (thumbnailImage != null) {
                        val url = thumbnailImage.buildUrl(width)
                        binding.thumbnail.loadUrl(url.orEmpty())
                    } else {
                        binding.thumbnail.loadUrl(source.thumbnail ?: "")
                    }
                }
            }
            // Checked on its own rather than as an else branch of the UrlMediaSource case; with no
            // extra or no production info nothing is loaded and the current image stays.
            if (state.mediaSource is MyChannelsMediaSource) {
                val extra = (state.mediaSource as MyChannelsMediaSource).extra
                val productionInfo = extra?.productionInfo
                productionInfo?.let {
                    binding.thumbnail.post {
                        val width = binding.thumbnail.width
                        binding.thumbnail.loadUrl(productionInfo.image?.buildUrl(width) ?: "")
                    }
                }
            }
            if (state.mediaSource is ProductionMediaSource) {
                val productionInfo = (state.mediaSource as ProductionMediaSource).productionInfo
                productionInfo?.let {
                    binding.thumbnail.post {
                        val width = binding.thumbnail.width
                        binding.thumbnail.loadUrl(productionInfo.image?.buildUrl(width) ?: "")
                    }
                }
            }
        }
    }

    override fun onStateChanged(state: ContentState) {
        updateThumbnailState(state)
    }

    fun release() {
        // Does nothing if setVideoView was never called or the video view has no player manager.
        video?.playerManager?.removeStateListener(this)
    }

    /**
     * If the given view has no player manager yet, no listener is added and no state updates
     * arrive.
     */
    fun setVideoView(videoView: VideoView) {
        video = videoView
        video?.playerManager?.addStateListener(this)
    }
}
