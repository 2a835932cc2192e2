/*
 * Renders a single podcast episode embed from an AmaliaPodcastSingleEmbedViewState.
 * updateViewState writes the state onto the inflated binding: text, premium badge, thumbnail and
 * blurred background, play/pause/loading controls, seekbar or live indicator, bookmark row and the
 * dimming of finished episodes. It then passes the same state and binding to the optional
 * additionalViewUpdates hook. User input goes back out only through the listeners set by
 * bindSeekbar, setOnPlayPauseClickListener and setPodcastBookmarkClickListener. Besides the
 * binding, the view keeps only the lazily built corner shape and that hook, so callers should call
 * updateViewState on every state change.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import nl.garnolin.mcdpg.amalia.common.view.ext.clear
import nl.garnolin.mcdpg.amalia.common.view.ext.loadBlurredUrl
import nl.garnolin.mcdpg.amalia.common.view.ext.loadUrl
import nl.garnolin.mcdpg.amalia.common.view.morphingbutton.MorphingButton
import nl.garnolin.mcdpg.amalia.common.view.seekbar.listener.AmaliaSeekbarListener
import nl.garnolin.mcdpg.amalia.common.view.seekbar.listener.setListener
import nl.garnolin.mcdpg.amalia.common.view.seekbar.state.AmaliaSeekbarViewState
import nl.garnolin.mcdpg.amalia.common.view.seekbar.state.bind
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgViewPodcastSingleEmbedBinding
import nl.garnolin.mcdpg.amalia.util.platform.sizeconverter.SizeConverter

@Suppress("COMPLEXITY")
internal class AmaliaPodcastSingleEmbedViewContent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr),
    AmaliaKoinComponent {
    /**
     * Inflated with this as parent and attachToParent true, so the layout's views are children of
     * this FrameLayout from construction on.
     */
    private val binding = McdpgViewPodcastSingleEmbedBinding.inflate(LayoutInflater.from(getContext()), this, true)
    /**
     * Lazy, so dp2px runs on first use, which is the first loading or playing state. The 16dp
     * radius becomes pixels for the screen density, e.g. 48px at density 3.
     */
    private val cornerRadius: MorphingButton.Shape.RoundedCorners by lazy {
        MorphingButton.Shape.RoundedCorners(SizeConverter.dp2px(context, ROUNDED_CORNERS).toFloat())
    }

    /**
     * Invoked last in updateViewState, after every built-in update, so it can override any of
     * them; null means no extra step.
     */
    var additionalViewUpdates: ((AmaliaPodcastSingleEmbedViewState, McdpgViewPodcastSingleEmbedBinding) -> Unit)? = null

    init {
        // Makes the thumbnail clip its image to the view's outline, e.g. a rounded background
        // shape set in the layout.
        binding.thumbnailImage.clipToOutline = true
    }

    fun updateViewState(state: AmaliaPodcastSingleEmbedViewState) {
        with(binding) {
            liveIndicatorText.text = state.liveIndicatorText
            title.text = state.title
            subtitle.text = state.subtitle
            if (state.isPremiumContent) {
                premiumIndicator.isVisible = true
                // The badge image is a drawable resource id taken from the state.
                premiumIndicator.setImageResource(state.premiumIndicator)
            }
            // With a URL, the same image feeds both the sharp thumbnail and the blurred backdrop.
            // A null URL clears both, so neither keeps the image from an earlier state.
            state.thumbnailUrl?.also {
                thumbnailImage.loadUrl(it)
                backgroundImage.loadBlurredUrl(it, BLUR_RADIUS, BLUR_SAMPLING)
            }
                ?: run {
                    thumbnailImage.clear()
                    backgroundImage.clear()
                }
        }
        // Auth gate loading and content loading lead to the same spinner presentation.
        handlePlayPauseLoading(
            isLoadingAuthGate = state.isLoadingAuthGate,
            isPlaying = state.isPlaying,
            isLoadingContent = state.isLoading,
            isLive = state.isLive
        )
        handleSeekbar(
            position = state.timePosition,
            duration = state.durationText,
            isLive = state.isLive,
            seekbar = state.seekbar
        )
        handleBookmarkState(state.bookmarkState)
        val isFinished = state.isFinished
        // Finished episodes show title and subtitle at 0.5 opacity, others at 1.
        val alpha = if (isFinished) ALPHA_FINISHED else ALPHA_UNFINISHED
        binding.title.alpha = alpha
        binding.subtitle.alpha = alpha
        additionalViewUpdates?.invoke(state, binding)
    }

    fun bindSeekbar(listener: AmaliaSeekbarListener) {
        binding.controlSeekbar.setListener(listener)
    }

    fun setOnPlayPauseClickListener(listener: () -> Unit) {
        binding.controlPlayPause.setOnClickListener { listener() }
    }

    fun setPodcastBookmarkClickListener(listener: () -> Unit) {
        binding.bookmarkStatus.setOnClickListener { listener() }
    }

    /**
     * Sets the oval shape without animation, so the button snaps back instead of morphing.
     */
    fun resetButtonShape() {
        binding.controlPlayPause.setCornerRadius(MorphingButton.Shape.Oval, animate = false)
    }

    private fun handleSeekbar(
        position: String,
        duration: String,
        isLive: Boolean,
        seekbar: AmaliaSeekbarViewState
    ) {
        // Live content hides the seekbar and position text and shows the live indicator. The
        // seekbar binding and position text are only updated when not live.
        if (isLive) {
            binding.liveIndicator.visibility = View.VISIBLE
            binding.controlSeekbar.visibility = View.GONE
            binding.controlPositionDuration.visibility = View.GONE
        } else {
            binding.liveIndicator.visibility = View.GONE
            binding.controlSeekbar.visibility = View.VISIBLE
            binding.controlPositionDuration.visibility = View.VISIBLE
            binding.controlSeekbar.bind(seekbar)
            // E.g. position "12:30" and duration "45:00" give "12:30 / 45:00".
            binding.controlPositionDuration.text = "$position / $duration"
        }
    }

    private fun handlePlayPauseLoading(
        isLoadingAuthGate: Boolean,
        isPlaying: Boolean,
        isLoadingContent: Boolean,
        isLive: Boolean
    ) = with(binding) {
        // Order matters: loading wins over playing, so a state that is both loading and playing
        // shows only the spinner. Playing shows stop for live and pause otherwise. The button is
        // rounded while loading or playing and oval when idle.
        when {
            isLoadingAuthGate || isLoadingContent -> {
                pauseIcon.isVisible = false
                playIcon.isVisible = false
                stopIcon.isVisible = false
                loadingIndicator.show()
                controlPlayPause.setCornerRadius(cornerRadius, animate = true)
            }
            isPlaying -> {
                pauseIcon.isVisible = !isLive
                stopIcon.isVisible = isLive
                playIcon.isVisible = false
                loadingIndicator.hide()
                controlPlayPause.setCornerRadius(cornerRadius, animate = true)
            }
            else -> {
                stopIcon.isVisible = false
                pauseIcon.isVisible = false
                playIcon.isVisible = true
                loadingIndicator.hide()
                controlPlayPause.setCornerRadius(MorphingButton.Shape.Oval, animate = true)
            }
        }
    }

    private fun handleBookmarkState(bookmarkState: AmaliaPodcastSingleEmbedViewState.BookmarkState?) {
        with(binding) {
            // A null bookmark state hides both the bookmark button and its separator and leaves
            // their text and image as they were.
            bookmarkStatus.isVisible = bookmarkState != null
            bookmarkSeparator.isVisible = bookmarkState != null
            if (bookmarkState != null) {
                bookmarkStatus.text = bookmarkState.text
                bookmarkStatus.setBookmarkImage(bookmarkState.image)
            }
        }
    }

    private fun TextView.setBookmarkImage(@DrawableRes resource: Int) {
        // Puts the drawable on the start side (left in LTR, right in RTL); the zeros mean no
        // drawable on the other sides.
        setCompoundDrawablesRelativeWithIntrinsicBounds(resource, 0, 0, 0)
    }

    companion object {
        private const val ALPHA_FINISHED = 0.5f
        private const val ALPHA_UNFINISHED = 1f

        private const val BLUR_RADIUS = 8
        private const val BLUR_SAMPLING = 40

        private const val ROUNDED_CORNERS = 16f
    }
}
