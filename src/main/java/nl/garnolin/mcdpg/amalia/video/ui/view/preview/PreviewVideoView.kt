/*
 * Hosts a video view and its preview controls in one inflated layout and passes a media source to
 * both. For a non-null source, setSource takes a player manager from the injected pool, keyed by
 * the source's unique identifier. It then hands the source to the video view and attaches the
 * controls to that view. A null source releases the controls and the video view instead.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.player.common.ui.IVideoViewContainer
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPool
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgPreviewVideoviewContainerBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.video.VideoView
import org.koin.core.component.inject

open class PreviewVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    IVideoViewContainer,
    DefaultStateListener,
    AmaliaKoinComponent {

    private val binding: McdpgPreviewVideoviewContainerBinding = McdpgPreviewVideoviewContainerBinding.inflate(LayoutInflater.from(context), this, true)

    private val playerManagerPool: PlayerManagerPool by inject()

    var playerManager: PlayerManager? = null

    val controls: PreviewControls
        get() = binding.controls
    val videoView: VideoView
        get() = binding.videoview

    /**
     * On null the controls are released before the video view, so their state listener is removed
     * first.
     */
    open fun setSource(mediaSource: VideoAmaliaMediaSource?) {
        mediaSource?.let {
            playerManager = playerManagerPool.getLegacyPlayerVideo(it.uniqueIdentifier)
            binding.videoview.setSource(it)
            binding.controls.setVideoView(videoView)
        } ?: run {
            binding.controls.release()
            binding.videoview.release()
        }
    }

    /**
     * Always true here; open so that subclasses can report otherwise.
     */
    open fun isNativeContext(): Boolean {
        return true
    }
}
