/*
 * Renders the control overlay for an embedded video player: it turns each player state change into
 * icons, visibility, progress text and theme colors, and turns taps back into player calls and
 * analytics events. `bindWith` must run first. It stores the player manager, registers this view
 * as a state listener and hands the manager to the subtitle and quality components; until then
 * every player call is a null-safe no-op. Each `onStateChanged` runs the visibility handlers, then
 * rebuilds the click listeners around that state snapshot, then reapplies the theme if the media
 * changed. Showing the controls posts a delayed `hide` runnable on a main-looper handler, and
 * dragging the seekbar cancels and re-posts that runnable.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import nl.garnolin.mcdpg.amalia.assets.AmaliaResources
import nl.garnolin.mcdpg.amalia.assets.setMcdpgFont
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.view.seekbar.AmaliaSeekbar
import nl.garnolin.mcdpg.amalia.common.view.seekbar.OnSeekChangeListener
import nl.garnolin.mcdpg.amalia.common.view.seekbar.SeekParams
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.di.injectAmaliaModule
import nl.garnolin.mcdpg.amalia.ext.toHHmSS
import nl.garnolin.mcdpg.amalia.model.AnalyticsEvent
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.EmbedUsecase
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.ext.setMuted
import nl.garnolin.mcdpg.amalia.player.compat.router.AmaliaRouter
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getAuthLevel
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.UIState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.VideoFormat
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiModule
import nl.garnolin.mcdpg.amalia.video.ui.R
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgContentControlsSkinDefaultBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins.component.QualityToggleUIComponent
import nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins.component.SubtitleUIComponent
import nl.garnolin.mcdpg.amalia.video.ui.view.fonts.AmaliaVideoUiFontsProvider
import org.koin.core.component.inject

public class EmbedUsecasePlayerSkin @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    PlayerSkin,
    DefaultStateListener,
    AmaliaKoinComponent {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * at construction. It is declared first because the later initializers and the init block all
     * read it.
     */
    val binding = McdpgContentControlsSkinDefaultBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These are delegated properties. The fonts and string providers are first read in the init
     * block, so they resolve during construction.
     */
    private val uiModule: AmaliaVideoUiModule by injectAmaliaModule()
    private val fontsProvider: AmaliaVideoUiFontsProvider by inject()
    private val stringProvider: StringProvider by inject()
    private val amaliaResources: AmaliaResources by inject()

    /**
     * Starts equal to the fallback `handleTheme` stores for a state without a media source, so
     * such a state does not trigger `applyTheme` on its own.
     */
    private var lastMediaSource: String = ""

    /**
     * Reset to TYPE on every `onStateChanged`.
     */
    override var type: String = TYPE

    /**
     * Runs on the main looper so the hide runnable touches views on the UI thread.
     * `toggleVisibility` and the seekbar listener share it and the same `hide` instance, which is
     * why `removeCallbacks(hide)` can cancel a pending hide.
     */
    var visibilityHandler: Handler = Handler(Looper.getMainLooper())

    // Auto-hides the controls while content is playing and the seekbar isn't being dragged
    private var hide: Runnable = Runnable {
        // An exception from reading the player state or hiding is swallowed, so the posted
        // callback never throws on the main looper.
        try {
            if (playerManager?.contentState?.isPlaying == true && !isTrackingSeekbar) {
                hide()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Lazy, so the component is first built when `bindWith` passes it a player manager.
     */
    private val subtitleComponent: SubtitleUIComponent by lazy {
        val toggleSubtitles = binding.toggleSubtitles
        SubtitleUIComponent(toggleSubtitles)
    }

    private val qualityComponent: QualityToggleUIComponent by lazy {
        val toggleQuality = binding.toggleQuality
        QualityToggleUIComponent(toggleQuality)
    }

    /**
     * During a drag, `isTrackingSeekbar` blocks `onProgressChanged`. The position label is then
     * updated from the user's drag position instead.
     */
    val seekbarListener = object : OnSeekChangeListener {
        override fun onStartTrackingTouch(seekBar: AmaliaSeekbar) {
            isTrackingSeekbar = true
            // Cancels any pending auto-hide so the controls stay on screen for the whole drag.
            visibilityHandler.removeCallbacks(hide)
            notifyControlClicked(playerManager, Control.SeekStart)
        }

        override fun onSeeking(seekParams: SeekParams) {
            if (seekParams.fromUser) {
                binding.progress.text = seekParams.progress.toHHmSS()
            }
        }

        override fun onStopTrackingTouch(seekBar: AmaliaSeekbar) {
            // The seek is issued before the flag is cleared, so a progress update arriving between
            // the two cannot pull the thumb back to the old position. Clearing the flag then lets
            // player progress drive the seekbar again.
            playerManager?.seek(seekBar.progress)
            isTrackingSeekbar = false
            // Restarts the auto-hide countdown after the drag ends.
            visibilityHandler.postDelayed(hide, uiModule.settings.controlsHideInterval)
            notifyControlClicked(playerManager, Control.SeekRelease)
        }
    }

    /**
     * Set by `applyTheme`. `handlePlayPauseState` also reapplies it to the play/pause button on
     * every state change.
     */
    var iconColor: Int = 0
        set(value) {
            field = value
            binding.playPause.setColorFilter(value)
            binding.replay.setColorFilter(value)
        }

    /**
     * The setter only stores a changed value and has no other effect. `onStateChanged` recomputes
     * it before any handler reads it, and the play/pause icon, the click behaviour and the choice
     * between the progress and live containers depend on it.
     */
    var isLive: Boolean = false
        set(value) {
            if (field != value) {
                field = value
            }
        }

    /**
     * While true, `onProgressChanged` skips all updates and the hide runnable leaves the controls
     * shown.
     */
    var isTrackingSeekbar: Boolean = false

    /**
     * Holds the last value passed to `setVisible`, i.e. what `toggleVisibility` last requested. It
     * is not read from any View's visibility.
     */
    private var isVisible: Boolean = false

    /**
     * Bound in `bindWith` to the container's visibility callback. It stays null before binding,
     * and then the safe-call invocations do nothing.
     */
    private var notifyControlsContainerVisibilityChange: ((Boolean) -> Unit)? = null

    private var playerManager: PlayerManager? = null
    /**
     * Tints the play/pause and replay backgrounds. It also recolours the seekbar, passing the
     * primary color for the first two color arguments and white and white_80 for the last two.
     */
    var primaryColor: Int = 0
        set(value) {
            field = value
            val colorStateList = ColorStateList.valueOf(field)
            binding.playPause.backgroundTintList = colorStateList
            binding.replay.backgroundTintList = colorStateList
            binding.seekbar.setRoundedCorners(true)
            binding.seekbar.setColors(field, field, amaliaResources.getColor(R.color.white), amaliaResources.getColor(R.color.white_80))
        }

    /**
     * Assigning reapplies the theme at once. A null use case makes `applyTheme` fall back to
     * `EmbedUsecase.createDefault()`.
     */
    var usecase: EmbedUsecase? = null
        set(value) {
            field = value
            applyTheme()
        }

    init {
        binding.seekbar.setOnSeekChangeListener(seekbarListener)
        binding.unmuteText.setMcdpgFont(fontsProvider.volumeLabel)
        binding.progress.setMcdpgFont(fontsProvider.duration)
        binding.progressionSeperator.setMcdpgFont(fontsProvider.duration)
        binding.duration.setMcdpgFont(fontsProvider.duration)
        binding.liveIndicatorText.setMcdpgFont(fontsProvider.liveIndicator)

        binding.liveIndicatorText.text = stringProvider(StringKey.Media.Playback.Live)
        binding.unmuteText.text = stringProvider(StringKey.Media.Video.UnMute)
    }

    /**
     * Picks the color pair by the auth level of the current media source. "authenticated" and
     * "subscribed" select their own colors. "free", any other value and null (no manager, no state
     * or no source) select the base colors. For example, a "subscribed" source sets `primaryColor
     * = Color.parseColor(subscribedPrimaryColor)`. `Color.parseColor` throws
     * `IllegalArgumentException` on a string it cannot parse.
     */
    private fun applyTheme() {
        val embedUseCase = usecase ?: EmbedUsecase.createDefault()
        val mediaSource = playerManager?.contentState?.mediaSource
        val type = mediaSource?.getAuthLevel()
        primaryColor = when (type) {
            "authenticated" -> Color.parseColor(embedUseCase.authPrimaryColor)
            "subscribed" -> Color.parseColor(embedUseCase.subscribedPrimaryColor)
            "free" -> Color.parseColor(embedUseCase.primaryColor)
            else -> Color.parseColor(embedUseCase.primaryColor)
        }
        iconColor = when (type) {
            "authenticated" -> Color.parseColor(embedUseCase.authIconColor)
            "subscribed" -> Color.parseColor(embedUseCase.subscribedIconColor)
            "free" -> Color.parseColor(embedUseCase.iconColor)
            else -> Color.parseColor(embedUseCase.iconColor)
        }
    }

    /**
     * Forces the controls up in Idle and Completed so the start or replay affordance is visible.
     * In other states, visibility is left to taps and the auto-hide timer.
     */
    private fun handleContainerState(state: ContentState) {
        when (state) {
            is ContentState.Idle -> show()
            is ContentState.Completed -> show()
            else -> {
            }
        }
    }

    /**
     * The icon comes from the manager's current fullscreen flag, not from the passed state. The
     * button is hidden in Idle, Fetching and Completed.
     */
    private fun handleFullscreenState(state: ContentState) {
        binding.fullscreen.setImageResource(
            if (isFullscreen()) R.drawable.mcdpg_ic_fullscreen_exit else R.drawable.mcdpg_ic_fullscreen_enter
        )
        binding.fullscreen.visibility =
            if (state is ContentState.Idle || state is ContentState.Fetching || state is ContentState.Completed) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
    }

    /**
     * In Idle, Fetching and Completed, both mute controls are hidden. In other states, the mute
     * toggle is shown and the alternate unmute control appears only while muted.
     */
    private fun handleMuteUnmuteState(state: ContentState) {
        binding.toggleMute.setImageResource(
            if (state.isMuted) R.drawable.mcdpg_ic_volume_off else R.drawable.mcdpg_ic_volume_on
        )

        if (state is ContentState.Idle || state is ContentState.Fetching || state is ContentState.Completed) {
            binding.unmuteAlt.visibility = View.INVISIBLE
            binding.toggleMute.visibility = View.INVISIBLE
        } else {
            if (state is ContentState.Completed) {
                binding.unmuteAlt.visibility = View.INVISIBLE
            } else {
                binding.unmuteAlt.visibility = if (state.isMuted) View.VISIBLE else View.INVISIBLE
            }
            binding.toggleMute.visibility = View.VISIBLE
        }
    }

    /**
     * The button is visible in Ready, and in Idle only when a media source is set. The scale is
     * reset to 1 outside fullscreen. Icon choice: not playing shows play, a playing live stream
     * shows stop, and a playing on-demand stream shows pause.
     */
    private fun handlePlayPauseState(state: ContentState) {
        when (state) {
            is ContentState.Idle -> {
                if (state.mediaSource != null) {
                    binding.playPause.visibility = View.VISIBLE
                } else {
                    binding.playPause.visibility = View.INVISIBLE
                }
            }

            is ContentState.Ready -> {
                binding.playPause.visibility = View.VISIBLE
            }

            else -> {
                binding.playPause.visibility = View.INVISIBLE
            }
        }
        val uiState = state.ui
        if (!uiState.isFullscreen) {
            binding.playPause.scaleX = 1.0F
            binding.playPause.scaleY = 1.0F
        }

        binding.playPause.setImageResource(
            when {
                !state.isPlaying -> R.drawable.mcdpg_ic_play
                isLive -> R.drawable.mcdpg_ic_stop
                else -> R.drawable.mcdpg_ic_pause
            }
        )
        binding.playPause.setColorFilter(iconColor)
    }

    /**
     * On-demand media shows the progress text and seekbar and hides the live container; live media
     * does the reverse. In both cases the shown part stays invisible in Idle, Fetching and
     * Completed.
     */
    private fun handleProgressContainerState(state: ContentState) {
        if (!isLive) {
            binding.progressContainer.visibility = if (state is ContentState.Idle || state is ContentState.Fetching || state is ContentState.Completed) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            binding.seekbar.visibility =
                if (state is ContentState.Idle || state is ContentState.Fetching || state is ContentState.Completed) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            binding.liveContainer.visibility = View.INVISIBLE
        } else {
            binding.liveContainer.visibility = if (state is ContentState.Idle || state is ContentState.Fetching || state is ContentState.Completed) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            binding.progressContainer.visibility = View.INVISIBLE
            binding.seekbar.visibility = View.INVISIBLE
        }
    }

    /**
     * The replay button is shown only in Completed.
     */
    private fun handleReplayState(state: ContentState) {
        if (state is ContentState.Completed) {
            binding.replay.visibility = View.VISIBLE
        } else {
            binding.replay.visibility = View.INVISIBLE
        }
    }

    /**
     * The shader is transparent in Idle and Completed, and black_60p in every other state.
     */
    private fun handleShaderState(state: ContentState) {
        if (state is ContentState.Idle || state is ContentState.Completed) {
            binding.shader.setBackgroundColor(amaliaResources.getColor(R.color.black_00))
        } else {
            binding.shader.setBackgroundColor(amaliaResources.getColor(R.color.black_60p))
        }
    }

    /**
     * The theme is reapplied only when the media identity changes. For example, A then A applies
     * nothing; A then B applies; A then a state with no source maps to the fallback, which differs
     * from A, so it applies.
     */
    private fun handleTheme(state: ContentState) {
        val uniqueIdentifier = state.mediaSource?.uniqueIdentifier ?: ""
        if (uniqueIdentifier != lastMediaSource) {
            applyTheme()
        }
        lastMediaSource = uniqueIdentifier
    }

    /**
     * Reads the manager's current state at call time. It returns false when no manager is bound.
     */
    private fun isFullscreen(): Boolean {
        return playerManager?.contentState?.ui?.isFullscreen == true
    }

    /**
     * Called on every state change because each listener captures `state`. A tap therefore acts on
     * the state from the latest `onStateChanged`, not on a live query.
     */
    private fun setupClickListeners(state: ContentState) {
        setupPlayPauseClickListener(state)
        setupReplayClickListener(state)
        setupContainerClickListener(state)
        setupMuteUnmuteClickListener(state)
        setupFullScreenClickListener()
    }

    /**
     * The controls container and the hotspot share this listener. Each tap toggles the controls,
     * then starts playback from Idle or from Completed (reported as Replay). In Ready it starts
     * playback only when paused, so a tap while playing just toggles the controls.
     */
    private fun setupContainerClickListener(state: ContentState) {
        val onClickListener: View.OnClickListener = View.OnClickListener {
            toggleVisibility()
            when (state) {
                is ContentState.Idle -> {
                    playerManager?.play()
                    notifyControlClicked(playerManager, Control.Play)
                }

                is ContentState.Ready -> {
                    if (!state.isPlaying) {
                        playerManager?.play()
                        notifyControlClicked(playerManager, Control.Play)
                    }
                }

                is ContentState.Completed -> {
                    playerManager?.play()
                    notifyControlClicked(playerManager, Control.Replay)
                }

                else -> {
                }
            }
        }
        binding.controlsContainer.setOnClickListener(onClickListener)
        binding.hotspot.setOnClickListener(onClickListener)
    }

    /**
     * Hides the controls first. Entering fullscreen reports the event and asks the router; exiting
     * only reports FullscreenExit, with no player or router call here.
     */
    private fun setupFullScreenClickListener() {
        binding.fullscreen.setOnClickListener {
            hide()
            if (!isFullscreen()) {
                notifyControlClicked(playerManager, Control.FullscreenEnter)
                AmaliaRouter.requestFullscreen(playerManager)
            } else {
                notifyControlClicked(playerManager, Control.FullscreenExit)
            }
        }
    }

    /**
     * The toggle flips the captured state's muted flag. The alternate unmute listener is attached
     * only while muted and is not removed on unmute; `handleMuteUnmuteState` hides that view
     * instead.
     */
    private fun setupMuteUnmuteClickListener(state: ContentState) {
        binding.toggleMute.setOnClickListener {
            if (state.isMuted) {
                notifyControlClicked(playerManager, Control.VolumeOn)
            } else {
                notifyControlClicked(playerManager, Control.VolumeOff)
            }
            playerManager?.setMuted(!state.isMuted)
        }

        if (state.isMuted) {
            binding.unmuteAlt.setOnClickListener {
                notifyControlClicked(playerManager, Control.VolumeOnAlt)
                playerManager?.setMuted(false)
                show()
            }
        }
    }

    /**
     * Live and on-demand differ in two ways: the event reported is Stop instead of Pause, and a
     * paused live stream seeks to `Long.MIN_VALUE` before `play()`. In Idle, both paths show the
     * controls and play; other states do nothing beyond the event.
     */
    private fun setupPlayPauseClickListener(state: ContentState) {
        if (!isLive) {
            binding.playPause.setOnClickListener {
                notifyControlClicked(playerManager, if (state.isPlaying) Control.Pause else Control.Play)
                when (state) {
                    is ContentState.Ready -> {
                        if (state.isPlaying) {
                            playerManager?.pause()
                        } else {
                            hide()
                            playerManager?.play()
                        }
                    }

                    is ContentState.Idle -> {
                        show()
                        playerManager?.play()
                    }

                    else -> {
                    }
                }
            }
        } else {
            binding.playPause.setOnClickListener {
                notifyControlClicked(playerManager, if (state.isPlaying) Control.Stop else Control.Play)
                when (state) {
                    is ContentState.Ready -> {
                        if (state.isPlaying) {
                            playerManager?.pause()
                        } else {
                            hide()
                            playerManager?.seek(Long.MIN_VALUE)
                            playerManager?.play()
                        }
                    }

                    is ContentState.Idle -> {
                        show()
                        playerManager?.play()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Reports Replay on every tap, but calls `play()` only when the captured state is Completed.
     */
    private fun setupReplayClickListener(state: ContentState) {
        binding.replay.setOnClickListener {
            notifyControlClicked(playerManager, Control.Replay)
            if (state is ContentState.Completed) {
                playerManager?.play()
            }
        }
    }

    /**
     * The visibility callback is stored before the null check, so notifications work even without
     * a video. A missing video or manager also clears any earlier `playerManager`. Passing the
     * manager to the components forces their lazy creation.
     */
    override fun bindWith(controlsContainer: ControlsContainer) {
        this.notifyControlsContainerVisibilityChange = controlsContainer::notifyControlsVisibilityChange
        val manager = controlsContainer.video?.playerManager
        playerManager = manager
        if (manager == null) return
        manager.addStateListener(this)
        subtitleComponent.setPlayerManager(manager)
        qualityComponent.setPlayerManager(manager)
    }

    /**
     * Delegates to `toggleVisibility`, so the pending auto-hide is cancelled and the container is
     * notified.
     */
    override fun hide() {
        toggleVisibility(false)
    }

    override fun isVisible(): Boolean {
        return isVisible
    }

    /**
     * The qualified super picks the `DefaultStateListener` implementation for this inherited
     * member.
     */
    override fun onControlClicked(control: Control) {
        super<DefaultStateListener>.onControlClicked(control)
    }

    /**
     * Uses the `PlayerSkin` implementation; every click handler in this class reports through it.
     */
    override fun notifyControlClicked(playerManager: PlayerManager?, control: Control) {
        super<PlayerSkin>.notifyControlClicked(playerManager, control)
    }

    override fun onAdProgressChanged(progress: Progress) {
        super<DefaultStateListener>.onAdProgressChanged(progress)
    }

    override fun onAdStateChanged(adId: String, adState: AdState) {
        super<DefaultStateListener>.onAdStateChanged(adId, adState)
    }

    override fun onAnalyticsEvent(event: AnalyticsEvent) {
        super<DefaultStateListener>.onAnalyticsEvent(event)
    }

    override fun onAppEnteredBackground() {
        super<DefaultStateListener>.onAppEnteredBackground()
    }

    override fun onAppEnteredForeground() {
        super<DefaultStateListener>.onAppEnteredForeground()
    }

    override fun onCues(cues: List<androidx.media3.common.text.Cue>) {
        super<DefaultStateListener>.onCues(cues)
    }

    override fun onError(exception: AmaliaException) {
        super<DefaultStateListener>.onError(exception)
    }

    /**
     * Skipped while dragging so player updates don't move the thumb under the user's finger. The
     * secondary progress is `bufferedProgress` multiplied by `duration`.
     */
    override fun onProgressChanged(progress: Progress) {
        if (!isTrackingSeekbar) {
            binding.seekbar.setMax(progress.duration)
            binding.seekbar.progress = progress.position
            binding.seekbar.secondaryProgress = progress.bufferedProgress * progress.duration
            binding.progress.text = progress.position.toHHmSS()
            binding.duration.text = progress.duration.toHHmSS()
            binding.progressionSeperator.text = "/"
        }
    }

    /**
     * `isLive` is computed first because the play/pause, progress and listener steps read it.
     * Listeners are rebuilt after the visual handlers, and the theme is handled last.
     */
    override fun onStateChanged(state: ContentState) {
        isLive = state.mediaSource?.isLive() == true
        type = TYPE
        this.handleMuteUnmuteState(state)
        this.handlePlayPauseState(state)
        this.handleReplayState(state)
        this.handleContainerState(state)
        this.handleFullscreenState(state)
        this.handleProgressContainerState(state)
        this.handleShaderState(state)
        this.setupClickListeners(state)
        this.handleTheme(state)
    }

    /**
     * The fullscreen listener reads `isFullscreen()` at tap time, so rebuilding it here keeps it
     * bound after UI-state changes.
     */
    override fun onUiStateChanged(uiState: UIState) {
        this.setupFullScreenClickListener()
    }

    override fun onVideoFormatChanged(videoFormat: VideoFormat) {
        super<DefaultStateListener>.onVideoFormatChanged(videoFormat)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // A visibility of 0 is `View.VISIBLE`. The controls are shown when the window becomes
        // visible while content is Ready but paused.
        if (visibility == 0 && playerManager?.contentState is ContentState.Ready && playerManager?.contentState?.isPlaying == false) {
            show()
        }
    }

    /**
     * Changes the whole skin's View visibility and notifies the container. Unlike
     * `toggleVisibility`, it leaves `isVisible` and the hide timer untouched.
     */
    override fun setVisibility(isVisible: Boolean) {
        visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        this.notifyControlsContainerVisibilityChange?.invoke(isVisible)
    }

    /**
     * Stores only the flag; no view changes.
     */
    override fun setVisible(isVisible: Boolean) {
        this.isVisible = isVisible
    }

    override fun show() {
        toggleVisibility(true)
    }

    /**
     * With no argument it flips the current state. The pending hide is always cancelled and
     * re-posted only when visible, so each show restarts the full `controlsHideInterval`
     * countdown.
     */
    public fun toggleVisibility(visible: Boolean = !isVisible()) {
        setVisible(visible)
        binding.controlsContainer.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        this.notifyControlsContainerVisibilityChange?.invoke(visible)
        visibilityHandler.removeCallbacks(hide)
        if (isVisible()) {
            visibilityHandler.postDelayed(hide, uiModule.settings.controlsHideInterval)
        }
        // Runs after every show or hide and overrides the visibility `handlePlayPauseState` chose.
        binding.playPause.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The value reported through `type`.
         */
        const val TYPE = "Default"
    }
}
