/*
 * A FrameLayout overlay that shows its inflated layer only while the player is idle and no ad is
 * playing, and starts playback when that layer is tapped. setControlledVideoViewKt links the view
 * and registers it for player state changes, and release unregisters it. setSourceKt stores the
 * source and the two optional check callbacks. They are read only at tap time and passed on to the
 * ControlledVideoView.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.idle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.ext.isShowingAd
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgIdleViewBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.ControlledVideoView

public class IdleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultStateListener {

    /**
     * Inflated directly into this FrameLayout, so binding.root is the layer whose visibility and
     * click handling this class controls.
     */
    private val binding = McdpgIdleViewBinding.inflate(LayoutInflater.from(context), this, true)

    var source: VideoAmaliaMediaSource? = null
    /**
     * Set only through setSourceKt and forwarded to setSource on each tap.
     */
    private var preAutoPlayCheck: (suspend (PlayerManager) -> Boolean)? = null
    /**
     * Besides being forwarded, a non-null value replaces the direct play() call once the source
     * resolves.
     */
    private var playWithAuthCheck: (suspend (PlayerManager) -> Unit)? = null

    // Main dispatcher resolved from the Amalia Koin container
    private val mainDispatcher: CoroutineDispatcher by lazy {
        // Lazy, so the Koin lookup happens only on the first tap that runs the auth check. It
        // fails through requireKoin if the container is not set up.
        AmaliaKoinContext.instance.requireKoin("Inject koin instances")
            .get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher)
    }

    var controlledVideoView: ControlledVideoView? = null
    val playerManager: PlayerManager?
        get() = controlledVideoView?.videoView?.playerManager

    override fun onStateChanged(state: ContentState) {
        // For example, an Idle state while an ad is showing still gives GONE; every non-Idle state
        // gives GONE too.
        binding.root.visibility =
            if (!state.isShowingAd() && state is ContentState.Idle) View.VISIBLE else View.GONE
    }

    public fun release() {
        playerManager?.removeStateListener(this)
    }

    public fun setControlledVideoViewKt(controlledVideoView: ControlledVideoView) {
        this.controlledVideoView = controlledVideoView
        // Registration happens only if a PlayerManager already exists at this moment; if it is
        // null, nothing retries later.
        playerManager?.addStateListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set on every attach, so a reattached view replaces its earlier listener rather than
        // adding a second one.
        binding.root.setOnClickListener {
            controlledVideoView?.setSource(
                mediaSource = source,
                callback = object : SourceResolverCallback {
                    override fun onSourceResolved(source: AmaliaMediaSource) {
                        // Resolved sources that are not video sources start no playback here.
                        if (source is VideoAmaliaMediaSource) {
                            if (playWithAuthCheck != null) {
                                controlledVideoView?.playerManager?.let { playerManager ->
                                    CoroutineScope(mainDispatcher).launch {
                                        playWithAuthCheck?.invoke(playerManager)
                                    }
                                }
                            } else {
                                controlledVideoView?.playerManager?.play()
                            }
                        }
                    }
                },
                preAutoPlayCheck = preAutoPlayCheck,
                playWithAuthCheck = playWithAuthCheck
            )
        }
    }

    public fun setSourceKt(
        source: VideoAmaliaMediaSource?,
        preAutoPlayCheck: (suspend (PlayerManager) -> Boolean)? = null,
        playWithAuthCheck: (suspend (PlayerManager) -> Unit)? = null
    ) {
        // These values are read when the layer is tapped, so calling this after attach still
        // affects the next tap.
        this.source = source
        this.playWithAuthCheck = playWithAuthCheck
        this.preAutoPlayCheck = preAutoPlayCheck
    }
}
