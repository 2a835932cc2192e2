/*
 * Shows a pooled video player full-screen in a landscape-locked activity, picking the player by a
 * key from the intent and the media source either from the intent (bridge mode) or from the player
 * already in use (the two controls modes). Startup registers the activity as a state listener,
 * flags the player as fullscreen, hides the system UI and starts playback when an ad is ready.
 * Completion, the exit or stop control, back press and, in one mode, the orientation locker's
 * callback all lead to prepareToClose, and the isPreparedToClose flag keeps onDestroy from running
 * that teardown a second time.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.fullscreen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalStateException
import nl.garnolin.mcdpg.amalia.player.common.ui.IAmaliaFullscreenActivity
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPool
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren
import nl.garnolin.mcdpg.amalia.util.platform.orientation.OrientationLocker
import nl.garnolin.mcdpg.amalia.util.platform.systemui.observeSystemUiVisibility
import nl.garnolin.mcdpg.amalia.util.platform.systemui.SystemUiVisibilityManager
import nl.garnolin.mcdpg.amalia.util.platform.viewbinding.viewBinding
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgActivityAmaliaFullscreenReworkBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins.EmbedUsecasePlayerSkin
import org.koin.core.component.inject

internal class MCDPGFullscreenVideoActivity : AppCompatActivity(), DefaultStateListener, IAmaliaFullscreenActivity, AmaliaKoinComponent {
    private val binding by viewBinding(McdpgActivityAmaliaFullscreenReworkBinding::inflate)
    private val playerManagerPool: PlayerManagerPool by inject()
    private val systemUiManager: SystemUiVisibilityManager by inject()
    /**
     * Resolved on first use, which is addStateListener in onCreate, so playerKey must already be
     * readable by then.
     */
    private val playerManager: PlayerManager by lazy { playerManagerPool.getLegacyPlayerVideo(playerKey) }

    /**
     * Read lazily from the intent; a missing extra throws on first access instead of yielding a
     * null key.
     */
    private val playerKey: String by lazy {
        intent.getStringExtra("ARG_PLAYER_KEY") ?: throw AmaliaIllegalStateException("ARG_PLAYER_KEY is required for MCDPGFullscreenVideoActivity")
    }

    private val startupMode: String by lazy {
        intent.getStringExtra("ARG_STARTUP_MODE") ?: throw AmaliaIllegalStateException("ARG_STARTUP_MODE is required for MCDPGFullscreenVideoActivity")
    }
    private val lockerFactory = OrientationLocker.Factory()
    /**
     * Set by prepareToClose so that onDestroy skips the teardown after close() or a back press
     * already ran it.
     */
    private var isPreparedToClose = false

    private fun close() {
        prepareToClose()
        finish()
    }

    private fun closeOnRotation() {
        // Invoked as the orientation locker's after-lock callback; only this startup mode closes
        // the screen in response.
        if (startupMode == "STARTUP_MODE_FROM_CONTROLS_OR_ROTATION") {
            close()
        }
    }

    private fun destroyFullscreen() {
        binding.fullscreenVideoView.controls.isVisible = false

        playerManager.removeStateListener(this)
        // Reverses the updateFullscreen(true) made in onCreate; an unrecognised startup mode
        // matches no branch below and gets no further teardown.
        playerManager.updateFullscreen(false)
        when (startupMode) {
            "STARTUP_MODE_FROM_BRIDGE" -> {
                // A rotation recreates this screen on the same pooled player, so it is kept.
                if (!isChangingConfigurations) onDestroyBridgeFullscreen()
            }

            "STARTUP_MODE_FROM_CONTROLS" -> {
                // Both controls modes keep the pooled player alive, unlike bridge mode, which
                // releases it.
                onDestroyInlineFullscreen()
            }

            "STARTUP_MODE_FROM_CONTROLS_OR_ROTATION" -> {
                onDestroyInlineFullscreen()
            }
        }
    }

    private fun onCreateBridgeFullscreen() {
        // The safe cast turns a missing or wrongly typed extra into null, so both cases raise the
        // same exception.
        val source = intent.getSerializableExtra("ARG_MEDIASOURCE") as? VideoAmaliaMediaSource
            ?: throw AmaliaIllegalStateException("ARG_MEDIASOURCE is required to initialise fullscreen from bridge")
        binding.fullscreenVideoView.apply {
            val playbackOptions = source.playbackOptions
            // Writes a copy with initiallyFullscreen = true back onto the deserialised source
            // before the view receives it.
            source.playbackOptions = playbackOptions.copy(initiallyFullscreen = true)
            setSource(source)
        }
    }

    private fun onCreateInlineFullscreen() {
        // With no video source on the pooled player there is nothing to show, so the screen closes
        // at once, and that close also removes the state listener added in onCreate.
        when (val source = playerManager.src as? VideoAmaliaMediaSource) {
            null -> {
                close()
            }

            else -> {
                binding.fullscreenVideoView.setSource(source)
            }
        }
    }

    private fun onDestroyBridgeFullscreen() {
        playerManager.release()
    }

    private fun onSystemUiVisibilityChange(visible: Boolean) {
        if (visible) {
            binding.fullscreenVideoView.controls.playerSkin?.show()
            // Each time the system bars reappear, the skin is shown and the bars are scheduled to
            // hide again after 3000 ms.
            systemUiManager.hideAfterDelay(this, 3000)
        } else {
            binding.fullscreenVideoView.controls.playerSkin?.hide()
        }
    }

    private fun onDestroyInlineFullscreen() {
        // No-op
    }

    private fun prepareToClose() {
        isPreparedToClose = true
        // Views are popped before destroyFullscreen runs, so the player stops using this screen's
        // surfaces ahead of the listener removal and release.
        playerManager.popLastTextureView()
        playerManager.popLastAdView()

        // A ready ad is resumed on leaving, mirroring the same check at the end of onCreate.
        when (playerManager.adState) {
            is AdState.Ready -> {
                playerManager.play()
            }

            else -> {}
        }

        destroyFullscreen()
    }

    private fun setupOrientationLocker() {
        lockerFactory
            .create(
                activity = this,
                lockOrientation = OrientationLocker.LockOrientation.Landscape,
                afterLockEffect = ::closeOnRotation,
            ).also { lifecycle.addObserver(it) }
    }

    private fun setupVideoView() {
        binding.fullscreenVideoView.apply {
            when (val playerSkin = controls.playerSkin) {
                is EmbedUsecasePlayerSkin -> {
                    // Only the embed skin gets its play/pause button scaled by 1.56 in both axes;
                    // other skins are left as they are.
                    playerSkin.binding.playPause.scaleX = 1.56f
                    playerSkin.binding.playPause.scaleY = 1.56f
                }

                else -> {}
            }
            // Re-lays out the children so the scale change and the fullscreen layout take effect.
            forceLayoutChildren()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupOrientationLocker()

        observeSystemUiVisibility(onSystemUiVisibilityChange = ::onSystemUiVisibilityChange)
        systemUiManager.hide(this)

        setupVideoView()

        // The listener is added before the source is set, so states caused by setSource already
        // reach onStateChanged.
        playerManager.addStateListener(this)
        playerManager.updateFullscreen(true)

        // An unrecognised startup mode sets no source at all.
        when (startupMode) {
            "STARTUP_MODE_FROM_BRIDGE" -> {
                onCreateBridgeFullscreen()
            }

            "STARTUP_MODE_FROM_CONTROLS" -> {
                onCreateInlineFullscreen()
            }

            "STARTUP_MODE_FROM_CONTROLS_OR_ROTATION" -> {
                onCreateInlineFullscreen()
            }
        }
        when (playerManager.adState) {
            is AdState.Ready -> {
                playerManager.play()
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        if (!isPreparedToClose) {
            prepareToClose()
        }
        super.onDestroy()
    }

    override fun onStateChanged(state: ContentState) {
        when (state) {
            is ContentState.Completed -> {
                // Playback completion closes the fullscreen screen.
                close()
            }

            else -> {
                // no-op
            }
        }
    }

    override fun onControlClicked(control: Control) {
        when (control) {
            Control.FullscreenExit -> close()
            Control.Stop -> close()
            else -> {
                // no-op
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Teardown runs before the default handling finishes the activity, so the later onDestroy
        // sees the flag and skips it.
        prepareToClose()
        super.onBackPressed()
    }
}
