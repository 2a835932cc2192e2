package nl.garnolin.mcdpg.amalia.video.ui.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPool
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgVideoviewContainerBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.renderer.VideoLayer
import org.koin.core.component.inject

/**
 * The view to be added to your view hierarchy to be able to play videos.
 * The video to play is controlled by setting the source on this view.
 */
public class VideoView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DefaultStateListener, AmaliaKoinComponent {
    private val playerManagerPool by inject<PlayerManagerPool>()
    public var playerManager: PlayerManager? = null

    private val binding = McdpgVideoviewContainerBinding.inflate(LayoutInflater.from(context), this, true)

    public var stackIndex: StackIndex = StackIndex.EMBED
    private var src: AmaliaMediaSource? = null

    public val source: AmaliaMediaSource?
        get() = src

    /**
     * No-op while playerManager is null; stackIndex is read at call time, so changing it later
     * takes effect only on the next bind.
     */
    private fun bind() {
        playerManager?.updateTextureView(
            stackIndex = stackIndex,
            textureView = binding.videoLayer,
        )
    }

    /**
     * Stops listening to the current player manager and releases it.
     */
    public fun release() {
        // Unregister before releasing so this view gets no state callbacks from a manager being
        // torn down.
        playerManager?.removeStateListener(this)
        playerManager?.release()
    }

    /**
     * Set the source to play on this view.
     * Passing null releases the current player manager.
     *
     * @param src The MediaSource to be played.
     * @param callback An optional callback set to know when the source is resolved.
     */
    public fun setSource(
        src: AmaliaMediaSource?,
        callback: SourceResolverCallback? = null,
    ) {
        this.src = src
        // A non-null source re-fetches the manager from the pool by its unique identifier; a
        // previously held manager is neither unregistered nor released here.
        src?.let {
            playerManager = playerManagerPool.getLegacyPlayerVideo(it.uniqueIdentifier)
            playerManager?.addStateListener(this)
            playerManager?.setSource(it, callback)
            // Runs after setSource so the manager already holds the source when it is given this
            // view's video layer.
            bind()
        } ?: run {
            playerManager?.removeStateListener(this)
            playerManager?.release()
        }
    }
}
