/*
 * Draws a Ziggo-styled control layer over a video and keeps it in step with a PlayerManager. After
 * bindWith registers the view as a state listener, each onStateChanged sets icons and visibilities
 * for the new ContentState. It then re-installs every click listener so the handlers act on that
 * state. onProgressChanged feeds the seekbar and the time labels. Control visibility lives in the
 * isVisible flag and changes through toggleControlsContainer, which reports each change to the
 * bound container and arms a main-thread auto-hide timer; until bindWith runs, playerManager is
 * null and every player call does nothing.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import nl.garnolin.mcdpg.amalia.assets.AmaliaResources
import nl.garnolin.mcdpg.amalia.assets.setMcdpgFont
import nl.garnolin.mcdpg.amalia.common.view.seekbar.AmaliaSeekbar
import nl.garnolin.mcdpg.amalia.common.view.seekbar.OnSeekChangeListener
import nl.garnolin.mcdpg.amalia.common.view.seekbar.SeekParams
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.ext.toHHmSS
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.module.koin.AmaliaKoinModuleQualifiers
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.NativeOverlayUsecase
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.ZiggoUsecase
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.ext.setMuted
import nl.garnolin.mcdpg.amalia.player.compat.router.AmaliaRouter
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.UIState
import nl.garnolin.mcdpg.amalia.util.platform.device.HardwareInfo
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiModule
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiSettings
import nl.garnolin.mcdpg.amalia.video.ui.R
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgContentControlsSkinZiggoBinding
import nl.garnolin.mcdpg.amalia.video.ui.tracking.VideoUiInteractionTracking
import nl.garnolin.mcdpg.amalia.video.ui.view.fonts.AmaliaVideoUiFontsProvider

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the skin can be
 * inflated from XML as well as created in code.
 */
class ZiggoUsecasePlayerSkin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), PlayerSkin, DefaultStateListener,
    AmaliaKoinComponent {
    /**
     * Inflated attached to this view, so the layout's views become children of the skin; it is
     * declared first because later initializers and the init block read from it.
     */
    private val binding =
        McdpgContentControlsSkinZiggoBinding.inflate(LayoutInflater.from(context), this, true)

    override var type = "Ziggo"
    private var notifyControlsContainerVisibilityChange: ((Boolean) -> Unit)? = null
    internal var usecase: ZiggoUsecase? = null

    private val uiModule: AmaliaVideoUiModule by lazy {
        getKoin().get<AmaliaModule<*>>(AmaliaKoinModuleQualifiers.getQualifier(AmaliaVideoUiModule::class)) as AmaliaVideoUiModule
    }

    /**
     * Tracks whether the inner controls container is shown, not the skin's own View visibility.
     * toggleControlsContainer returns early when the requested value equals this flag, so
     * setVisible, which changes only the flag, can make a later show or hide do nothing.
     */
    private var isVisible = false

    override fun isVisible(): Boolean = isVisible

    override fun setVisible(visible: Boolean) {
        isVisible = visible
    }
    private var playerManager: PlayerManager? = null
    /**
     * While true, progress updates leave the seekbar alone and the auto-hide runnable does not
     * hide the controls.
     */
    var isTrackingSeekbar = false
    /**
     * Posts the auto-hide runnable to the main thread, where the views may be touched.
     */
    var visibilityHandler = Handler(Looper.getMainLooper())

    private val amaliaResources: AmaliaResources by lazy { getKoin().get() }

    private val fontsProvider: AmaliaVideoUiFontsProvider by lazy { getKoin().get() }

    /**
     * Auto-hide task: when it fires it hides only if content is playing and no drag is in
     * progress, so paused, idle or completed content keeps its controls up. The hide() inside
     * calls the method, not this property.
     */
    private val hide =
        Runnable {
            try {
                val state = playerManager?.contentState
                if (state?.isPlaying == true && !isTrackingSeekbar) hide()
            } catch (e: Exception) {
                // failures while auto-hiding are ignored
            }
        }

    override fun hide() {
        toggleControlsContainer(false)
    }

    override fun show() {
        toggleControlsContainer(true)
    }

    /**
     * Must run before the skin reacts to anything: it stores the container callback used on each
     * visibility change and subscribes the skin to the manager's state and progress events.
     */
    override fun bindWith(controlsContainer: ControlsContainer) {
        notifyControlsContainerVisibilityChange =
            controlsContainer::notifyControlsVisibilityChange
        playerManager = controlsContainer.video?.playerManager
        playerManager?.addStateListener(this)
    }

    private val seekbarListener =
        object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Only previews the dragged position in the label; the player is not seeked until
                // the touch ends.
                binding.progress.text = toHHmSS(seekParams.seekBar.getProgress())
            }

            override fun onStartTrackingTouch(seekBar: AmaliaSeekbar) {
                isTrackingSeekbar = true
                // Cancels a pending auto-hide so the controls cannot vanish mid-drag.
                visibilityHandler.removeCallbacks(hide)
                notifyControlClicked(playerManager, Control.SeekStart)
            }

            override fun onStopTrackingTouch(seekBar: AmaliaSeekbar) {
                // Seeks to the final thumb position first, then clears the drag flag so progress
                // updates and auto-hide resume, and restarts the full hide interval.
                playerManager?.seek(seekBar.getProgress())
                isTrackingSeekbar = false
                visibilityHandler.postDelayed(
                    hide,
                    uiModule.settings.controlsHideInterval,
                )
                notifyControlClicked(playerManager, Control.SeekRelease)
            }
        }

    override fun onUiStateChanged(uiState: UIState) {
        // Re-installs the fullscreen listener on UI changes as well as on each content state
        // change.
        setupFullScreenClickListener()
    }

    /**
     * Resolved eagerly from the global Koin context while the view is constructed, unlike the lazy
     * lookups, so Koin must already be started when the skin is created.
     */
    private val hardwareInfo: HardwareInfo =
        AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").get()

    /**
     * Runs after every property above is initialized, which is why seekbarListener is declared
     * earlier; reading fontsProvider here resolves it from Koin during construction.
     */
    init {
        binding.seekbar.setOnSeekChangeListener(seekbarListener)
        binding.progress.setMcdpgFont(fontsProvider.ziggoDuration)
        binding.progressionSeperator.setMcdpgFont(fontsProvider.ziggoDuration)
        binding.duration.setMcdpgFont(fontsProvider.ziggoDuration)
    }

    private fun getOverlayFullscreenStartupMode(): String =
        if (hardwareInfo.isTabletSize()) "STARTUP_MODE_FROM_CONTROLS" else "STARTUP_MODE_FROM_CONTROLS_OR_ROTATION"

    private fun requestFullscreen() {
        // Only overlay usecases are tracked and given a startup mode; if no state is known yet, a
        // fresh Idle state is passed to tracking.
        if (usecase?.clientUsecase is NativeOverlayUsecase) {
            val contentState = playerManager?.contentState ?: ContentState.Idle()
            interactionTracking.onClickToFullscreenFromOverlay(contentState)
            AmaliaRouter.requestFullscreen(playerManager, getOverlayFullscreenStartupMode())
        } else {
            AmaliaRouter.requestFullscreen(playerManager)
        }
    }

    private fun setupFullScreenClickListener() {
        binding.fullscreen.setOnClickListener {
            // Reads the manager's live fullscreen flag at click time; the exit branch only reports
            // the click and makes no routing call.
            if (!isFullscreen()) {
                notifyControlClicked(playerManager, Control.FullscreenEnter)
                requestFullscreen()
            } else {
                notifyControlClicked(playerManager, Control.FullscreenExit)
            }
        }
    }

    /**
     * The state is captured when the listener is made, and onStateChanged installs a new listener
     * on every change, so a click acts on the latest reported state. Idle starts playback and
     * flips the controls; Ready flips the controls and also resumes when paused; other states
     * ignore the click.
     */
    private fun setupContainerClickListener(state: ContentState) {
        val clickListener =
            OnClickListener {
                when (state) {
                    is ContentState.Idle -> {
                        playerManager?.play()
                        notifyControlClicked(playerManager, Control.Play)
                        toggleControlsContainer()
                    }

                    is ContentState.Ready -> {
                        toggleControlsContainer()
                        if (!state.isPlaying) {
                            playerManager?.play()
                            notifyControlClicked(playerManager, Control.Play)
                        }
                    }

                    else -> {
                        // no-op
                    }
                }
            }
        // The container and the hotspot share one listener, so tapping either behaves the same.
        binding.controlsContainer.setOnClickListener(clickListener)
        binding.hotspot.setOnClickListener(clickListener)
    }

    private fun setupPlayPauseClickListener(state: ContentState) {
        binding.playPause.setOnClickListener {
            // Reported before the branch in every state, including states that the when below
            // ignores.
            notifyControlClicked(playerManager, if (state.isPlaying) Control.Pause else Control.Play)
            when (state) {
                is ContentState.Ready -> {
                    // Pausing leaves the controls as they are; resuming hides them first.
                    if (state.isPlaying) {
                        playerManager?.pause()
                    } else {
                        hide()
                        playerManager?.play()
                    }
                }

                is ContentState.Idle -> {
                    // Starting from Idle shows the controls and arms the hide timer, which hides
                    // them once playback is running.
                    show()
                    playerManager?.play()
                }

                is ContentState.Completed -> {
                    hide()
                    playerManager?.play()
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    private fun setupReplayClickListener(state: ContentState) {
        binding.replay.setOnClickListener {
            notifyControlClicked(playerManager, Control.Replay)
            // The Replay click is reported in any state but only restarts playback from Completed.
            if (state is ContentState.Completed) {
                hide()
                playerManager?.play()
            }
        }
    }

    /**
     * Called from onStateChanged after the visuals are set, so every listener holds the newest
     * state.
     */
    private fun setupClickListeners(state: ContentState) {
        setupPlayPauseClickListener(state)
        setupReplayClickListener(state)
        setupContainerClickListener(state)
        setupMuteUnmuteClickListener(state)
        setupFullScreenClickListener()
    }

    private fun setupMuteUnmuteClickListener(state: ContentState) {
        binding.toggleMute.setOnClickListener {
            if (state.isMuted) {
                notifyControlClicked(playerManager, Control.VolumeOn)
            } else {
                notifyControlClicked(playerManager, Control.VolumeOff)
            }
            // Flips the mute state captured with the listener, not a value read at click time.
            playerManager?.setMuted(!state.isMuted)
        }
    }

    /**
     * Called with no argument, it flips the current state. The early return keeps repeated show or
     * hide calls from notifying the container again or resetting the timer.
     */
    fun toggleControlsContainer(visible: Boolean = !isVisible) {
        if (isVisible == visible) return
        isVisible = visible
        binding.controlsContainer.visibility =
            if (visible) {
                VISIBLE
            } else {
                // INVISIBLE keeps the container's space in the layout, unlike GONE.
                View.INVISIBLE
            }
        notifyControlsContainerVisibilityChange?.invoke(isVisible)
        // Any pending hide is dropped on every change and re-armed only on show, so each show
        // restarts the full interval. With an interval of 3000, controls shown at t are hidden at
        // t+3000 if content is then playing and not being dragged; otherwise they stay.
        visibilityHandler.removeCallbacks(hide)
        if (isVisible) {
            visibilityHandler.postDelayed(hide, uiModule.settings.controlsHideInterval)
        }
    }

    override fun onProgressChanged(progress: Progress) {
        // Skipped during a drag so incoming positions do not pull the thumb away from the user's
        // finger.
        if (!isTrackingSeekbar) {
            binding.seekbar.setMax(progress.duration)
            binding.seekbar.setProgress(progress.position)
            // The buffered bar is the duration scaled by bufferedProgress: a duration of 600 with
            // bufferedProgress 0.5 gives 300.
            binding.seekbar.setSecondaryProgress(
                (progress.duration * progress.bufferedProgress),
            )
            binding.progress.text = toHHmSS(progress.position.toLong())
            binding.duration.text = toHHmSS(progress.duration.toLong())
        }
    }

    /**
     * False when there is no manager or no state yet.
     */
    private fun isFullscreen(): Boolean = playerManager?.contentState?.ui?.isFullscreen == true

    /**
     * The visual handlers run first, then the listeners are rebuilt around this state.
     */
    override fun onStateChanged(state: ContentState) {
        handleMuteUnmuteState(state)
        handlePlayPauseState(state)
        handleReplayState(state)
        handleContainerState(state)
        handleFullscreenState(state)
        handleProgressContainerState(state)
        handleShaderState(state)
        handleReplayState(state)
        setupClickListeners(state)
    }

    /**
     * Changes the visibility of the whole skin rather than its controls container, and leaves the
     * isVisible flag and the hide timer untouched while still notifying the container.
     */
    override fun setVisibility(isVisible: Boolean) {
        visibility = if (isVisible) VISIBLE else View.INVISIBLE
        notifyControlsContainerVisibilityChange?.invoke(isVisible)
    }

    private fun handleContainerState(state: ContentState) {
        // Idle and Completed force the controls on; since nothing is playing, the hide timer
        // leaves them up.
        if (state is ContentState.Idle || state is ContentState.Completed) {
            show()
        }
    }

    private fun handleFullscreenState(state: ContentState) {
        binding.fullscreen.setImageResource(
            if (isFullscreen()) {
                R.drawable.mcdpg_ic_ziggo_fullscreen_exit
            } else {
                R.drawable.mcdpg_ic_ziggo_fullscreen_enter
            },
        )
        binding.fullscreen.visibility =
            when (state) {
                is ContentState.Idle -> INVISIBLE
                is ContentState.Fetching -> INVISIBLE
                else -> VISIBLE
            }
    }

    private fun handleMuteUnmuteState(state: ContentState) {
        binding.toggleMute.setImageResource(
            when (state.isMuted) {
                true -> R.drawable.mcdpg_ic_ziggo_volume_off
                else -> R.drawable.mcdpg_ic_ziggo_volume_on
            },
        )
        // Mute is hidden until content is past Idle and Fetching.
        if (state is ContentState.Idle || state is ContentState.Fetching) {
            binding.toggleMute.visibility = INVISIBLE
        } else {
            binding.toggleMute.visibility = VISIBLE
        }
    }

    private fun handlePlayPauseState(state: ContentState) {
        val iconResId =
            when (state.isPlaying) {
                false -> R.drawable.mcdpg_ic_ziggo_play_orange
                true -> R.drawable.mcdpg_ic_ziggo_pause_orange
            }
        binding.playPauseIcon.setImageResource(iconResId)
        // The small play/pause button shows only in Ready and the big play button only in Idle, so
        // in Fetching and Completed neither is visible.
        if (state is ContentState.Ready) {
            binding.playPause.visibility = VISIBLE
        } else {
            binding.playPause.visibility = INVISIBLE
        }
        if (state is ContentState.Idle) {
            binding.bigPlayButton.visibility = VISIBLE
        } else {
            binding.bigPlayButton.visibility = INVISIBLE
        }
    }

    private fun handleProgressContainerState(state: ContentState) {
        // The seekbar and time labels stay hidden until content is past Idle and Fetching.
        binding.seekbar.visibility =
            when (state) {
                is ContentState.Idle -> INVISIBLE
                is ContentState.Fetching -> INVISIBLE
                else -> VISIBLE
            }

        binding.progressContainer.visibility =
            when (state) {
                is ContentState.Idle -> INVISIBLE
                is ContentState.Fetching -> INVISIBLE
                else -> VISIBLE
            }
    }

    private fun handleShaderState(state: ContentState) {
        if (state is ContentState.Idle) {
            binding.shader.setBackgroundColor(amaliaResources.getColor(R.color.black_00))
            binding.shader.setBackgroundResource(R.drawable.mcdpg_drawable_null)
        } else {
            // The drawable is cleared first, so the later setBackgroundColor call leaves the
            // black_60p color as the shader background.
            binding.shader.setBackgroundResource(R.drawable.mcdpg_drawable_null)
            binding.shader.setBackgroundColor(amaliaResources.getColor(R.color.black_60p))
        }
    }

    private fun handleReplayState(state: ContentState) {
        // The replay control is shown only in Completed and hidden in every other state.
        if (state is ContentState.Completed) {
            binding.replayContainer.visibility = VISIBLE
        } else {
            binding.replayContainer.visibility = INVISIBLE
        }
    }

    /**
     * Lazy, so declaring it after its use in requestFullscreen is fine; it is first resolved on
     * the first fullscreen request from an overlay.
     */
    private val interactionTracking by lazy { getKoin().get<VideoUiInteractionTracking>() }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // show the controls when the window becomes visible while content is paused
        if (visibility == VISIBLE) {
            val state = playerManager?.contentState
            // Only paused Ready content qualifies, so the hide timer armed by show leaves these
            // controls visible.
            if (state != null && state is ContentState.Ready && !state.isPlaying) show()
        }
    }
}
