/*
 * Wraps an inflated ad-controls layout with fullscreen, play/pause and volume image buttons in a
 * FrameLayout. The view keeps no playback state of its own: the caller pushes each state change
 * through the setters, which only swap the matching drawable or, for fullscreen, toggle
 * visibility. Clicks are passed back through plain lambdas, so the caller decides what a tap does
 * and must then call the matching setter to update the icon.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import nl.garnolin.mcdpg.amalia.common.compose.player.AmaliaPlayButtonState
import nl.garnolin.mcdpg.amalia.video.modern.ui.R
import nl.garnolin.mcdpg.amalia.video.modern.ui.databinding.VideoAdControlsBinding

class VideoAdControls
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        // Inflated with this view as parent, so the layout's buttons become children of this
        // frame.
        private val binding = VideoAdControlsBinding.inflate(LayoutInflater.from(context), this)

        // These getters read from the binding on every access, so they always refer to the
        // inflated views.
        private val fullscreenButton: ImageView get() = binding.fullscreenButton
        private val playPauseButton: ImageView get() = binding.playPauseButton
        private val volumeButton: ImageView get() = binding.volumeButton

        // True shows the exit icon and false the enter icon, so the icon names the action a tap
        // would take.
        fun setFullscreen(isFullscreen: Boolean) {
            when {
                isFullscreen ->
                    fullscreenButton.setImageResource(
                        R.drawable.mcdpg_ic_ad_fullscreen_exit,
                    )

                !isFullscreen ->
                    fullscreenButton.setImageResource(
                        R.drawable.mcdpg_ic_ad_fullscreen_enter,
                    )
            }
        }

        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        fun setFullscreenEnabled(isEnabled: Boolean) {
            fullscreenButton.visibility = if (isEnabled) VISIBLE else GONE
        }

        // Muted shows the volume-off icon, unmuted the volume-on icon.
        fun setMuted(isMuted: Boolean) {
            when {
                isMuted -> volumeButton.setImageResource(R.drawable.mcdpg_ic_ad_volume_off)
                !isMuted -> volumeButton.setImageResource(R.drawable.mcdpg_ic_ad_volume_on)
            }
        }

        // Each call replaces any earlier listener on the button; the view argument is dropped.
        fun setOnFullscreenClickListener(listener: () -> Unit) {
            fullscreenButton.setOnClickListener { listener() }
        }

        fun setOnPlayPauseClickListener(listener: () -> Unit) {
            playPauseButton.setOnClickListener { listener() }
        }

        fun setOnVolumeClickListener(listener: () -> Unit) {
            volumeButton.setOnClickListener { listener() }
        }

        // Only the Playing state shows the pause icon; every other state shows play.
        fun setPlayState(state: AmaliaPlayButtonState) {
            val isPlaying = state is AmaliaPlayButtonState.Playing
            when {
                isPlaying -> playPauseButton.setImageResource(R.drawable.mcdpg_ic_ad_pause)
                !isPlaying -> playPauseButton.setImageResource(R.drawable.mcdpg_ic_ad_play)
            }
        }
    }
