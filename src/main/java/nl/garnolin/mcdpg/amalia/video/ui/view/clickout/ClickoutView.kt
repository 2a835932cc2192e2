/*
 * Shows a clickout button over a video and decides when it may appear. State updates from the
 * registered player manager take the clickout from a ready media source and wire the button.
 * Progress updates turn clickoutVisibleAllowed on near the end of playback, and the
 * controls-container callback re-checks visibility. The view shows only while a clickout is
 * allowed and the controlled video view reports its controls hidden. A click pauses playback,
 * reports the resolved content id for tracking and passes the URL to MCDPGClickoutHandler.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.clickout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible

import nl.garnolin.mcdpg.amalia.assets.setMcdpgFont
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.model.Clickout
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getClickout
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getResolvedContentId
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgClickoutViewBinding
import nl.garnolin.mcdpg.amalia.video.ui.tracking.VideoUiInteractionTracking
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.ControlledVideoView
import nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins.AmaliaControlsContainerVisibilityListener
import nl.garnolin.mcdpg.amalia.video.ui.view.fonts.AmaliaVideoUiFontsProvider

import org.koin.core.component.inject

/**
 * Custom view class for displaying a clickout-button on top of a video.
 *
 * @constructor Main constructor called directly by inflating XML.
 */
class ClickoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultStateListener, AmaliaControlsContainerVisibilityListener, AmaliaKoinComponent {

    private var controlledVideoView: ControlledVideoView? = null

    private val binding = McdpgClickoutViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val engineLegacyModule: AmaliaPlayerCommonModule by inject()
    private val videoUiInteractionTracking: VideoUiInteractionTracking by inject()
    private val fontsProvider: AmaliaVideoUiFontsProvider by inject()

    /**
     * Set and cleared by progress updates, and also cleared when a ready source has no clickout.
     */
    private var clickoutVisibleAllowed: Boolean = false
    private var currentClickout: Clickout? = null
    private var playerManager: PlayerManager? = null
    /**
     * Whole-second position of the last handled progress update; because it starts at 0, updates
     * at second 0 are skipped until the position changes.
     */
    private var lastSeconds: Int = 0

    private fun allowClickout() {
        clickoutVisibleAllowed = true
        updateClickoutVisibility()
    }

    override fun onControlsContainerVisibilityChanged(isVisible: Boolean) {
        updateClickoutVisibility()
    }

    override fun onStateChanged(state: ContentState) {
        updateClickoutState(state)
    }

    /**
     * Set the controlled video view and listen to its player manager.
     */
    fun setControlledVideoView(videoView: ControlledVideoView) {
        this.controlledVideoView = videoView
        setPlayerManager(videoView.playerManager)
    }

    /**
     * Set a new player manager.
     */
    fun setPlayerManager(playerManager: PlayerManager?) {
        // A null manager triggers release of the one already held, which removes this listener and
        // releases it; the stored reference itself is kept.
        playerManager?.let {
            this.playerManager = it
            it.addStateListener(this)
        } ?: release()
    }

    private fun disallowClickout() {
        clickoutVisibleAllowed = false
        updateClickoutVisibility()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.clickoutText.setMcdpgFont(fontsProvider.clickout)
    }

    private fun updateClickoutState(state: ContentState) {
        // States other than Ready leave the current clickout and button untouched.
        val readyState = state as? ContentState.Ready
        val clickout = readyState?.mediaSource?.getClickout()

        clickout?.let {
            // Comparing hashes stops repeated Ready states for the same clickout from rebinding
            // the text and click listener.
            if (it.toHash() != currentClickout?.toHash()) {
                currentClickout = it

                binding.clickoutText.text = it.title
                binding.clickoutButton.setOnClickListener {
                    playerManager?.pause()

                    playerManager?.src?.getResolvedContentId()?.let { resolvedContentId ->
                        videoUiInteractionTracking.onClickoutClicked(resolvedContentId)
                    }

                    MCDPGClickoutHandler.handle(clickout.url)
                }
            }
        }

        // A ready source without a clickout clears all clickout state, so the view hides and the
        // button does nothing.
        if (readyState != null && clickout == null) {
            currentClickout = null
            clickoutVisibleAllowed = false
            binding.clickoutButton.setOnClickListener(null)
        }

        updateClickoutVisibility()
    }

    /**
     * Update clickout visibility.
     */
    private fun updateClickoutVisibility() {
        // If no controlled video view was set, the comparison with false fails, so the view stays
        // hidden.
        isVisible = clickoutVisibleAllowed && controlledVideoView?.isControlsVisible() == false
    }

    /**
     * Called when progress is changed.
     */
    override fun onProgressChanged(progress: Progress) {
        // Limits the check to once per change of whole-second position.
        if (progress.positionInSeconds != lastSeconds) {
            currentClickout?.let {
                // Example: a timeOffsetMs of 10000 and a progression interval of 500 allow the
                // clickout once remaining is at most 10500. The interval widens the window by one
                // progression step.
                if (progress.remaining <= it.timeOffsetMs + engineLegacyModule.settings.progressionInterval) {
                    allowClickout()
                } else {
                    disallowClickout()
                }
            } ?: disallowClickout()

            lastSeconds = progress.positionInSeconds
        }
    }

    /**
     * Release resources.
     */
    fun release() {
        playerManager?.removeStateListener(this)
        // This releases the player manager itself, not only this view's listener.
        playerManager?.release()
    }
}
