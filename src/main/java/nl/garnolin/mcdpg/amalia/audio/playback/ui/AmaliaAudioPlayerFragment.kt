/*
 * Shows an audio player inside an overlay activity by drawing each ViewState from
 * AmaliaAudioPlayerViewModel into the bound views while the view lifecycle is at least STARTED.
 * Input flows the other way: click, seekbar and back-press listeners call view-model methods. A
 * companion flag, set when the view is created and released when it is destroyed, keeps one
 * instance showing; a newer instance that finds it set finishes its own host activity. The
 * player/description ViewSwitcher is stepped with slide animations until its child matches the
 * state's ordinal, and wrapOverlayIntent builds the intent that hosts this fragment.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher

import androidx.annotation.AnimRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlin.math.abs

import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.audio.playback.R
import nl.garnolin.mcdpg.amalia.audio.playback.databinding.McdpgFragmentAudioPlayerBinding
import nl.garnolin.mcdpg.amalia.audio.playback.ui.AmaliaAudioPlayerViewModel.ViewState
import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.listener.setListener
import nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.state.bind
import nl.garnolin.mcdpg.amalia.common.view.ext.clear
import nl.garnolin.mcdpg.amalia.common.view.ext.loadBlurredUrl
import nl.garnolin.mcdpg.amalia.common.view.ext.loadUrl
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.ext.toIntent
import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.model.exception.HumanReadableErrorMessage
import nl.garnolin.mcdpg.amalia.overlay.ext.findOverlayCloseListener
import nl.garnolin.mcdpg.amalia.overlay.ui.AmaliaOverlayActivity
import nl.garnolin.mcdpg.amalia.overlay.ui.style.AmaliaOverlayStyleFactory
import nl.garnolin.mcdpg.amalia.util.platform.ext.findOnBackPressedDispatcherOwner
import nl.garnolin.mcdpg.amalia.util.platform.ext.onBackPressed
import nl.garnolin.mcdpg.amalia.util.platform.viewbinding.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("TooManyFunctions")
class AmaliaAudioPlayerFragment : Fragment(), AmaliaKoinComponent {
    private val viewModel: AmaliaAudioPlayerViewModel by viewModel()
    private val binding: McdpgFragmentAudioPlayerBinding by viewBinding(McdpgFragmentAudioPlayerBinding::inflate)

    /**
     * Set only when this instance found another one already showing. It stops onDestroyView from
     * clearing the shared isShowing flag, which still belongs to the other instance.
     */
    private var isPendingToClose = false

    /**
     * The four animations are loaded lazily, on the first ViewSwitcher step in each direction,
     * when the fragment already has a context to load them with.
     */
    private val backInAnimation: Animation by lazy {
        loadAnimation(R.anim.mcdpg_slide_in_down)
    }

    private val backOutAnimation: Animation by lazy {
        loadAnimation(R.anim.mcdpg_slide_out_down)
    }

    private val nextInAnimation: Animation by lazy {
        loadAnimation(R.anim.mcdpg_slide_in_up)
    }

    private val nextOutAnimation: Animation by lazy {
        loadAnimation(R.anim.mcdpg_slide_out_up)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onDestroyView() {
        // Runs before super so the shared flag is released while this fragment still knows whether
        // it was the duplicate.
        onCloseSingleView()
        super.onDestroyView()
    }

    private fun onCloseSingleView() {
        if (!(isPendingToClose)) {
            isShowing = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, before any listener is bound; a duplicate still binds its
        // views while its activity finishes.
        ensureSingleView()

        // Set listener
        binding.controlSeekbar.setListener(viewModel)
        bindClickListeners()
        subscribeUiState()
        // Back presses reach the view model only if a dispatcher owner is found, and the
        // registration is tied to the view lifecycle rather than the fragment's.
        findOnBackPressedDispatcherOwner()?.onBackPressed(viewLifecycleOwner, viewModel::onBackPressed)
    }

    private fun bindClickListeners() {
        binding.controlRewind.setOnClickListener { viewModel.onRewindPressed() }
        binding.controlForward.setOnClickListener { viewModel.onForwardPressed() }
        binding.controlPlayPause.setOnClickListener { viewModel.onPlayPausePressed() }
        binding.minimizeIcon.setOnClickListener { findOverlayCloseListener()?.onOverlayCloseClicked() }
        binding.controlSpeed.setOnClickListener { viewModel.onSpeedPressed() }
        binding.toDescriptionButton.setOnClickListener { viewModel.onToDescriptionButtonPressed() }
        binding.toPlayerButton.setOnClickListener { viewModel.onToPlayerButtonPressed() }
    }

    /**
     * With null share info the button is hidden and its listener removed. Otherwise a click first
     * reports to the view model, then starts the share intent built from this ShareInfo.
     */
    private fun AppCompatImageButton.bindShareInfo(shareInfo: ShareInfo?) {
        isVisible = shareInfo != null
        if (shareInfo != null) {
            setOnClickListener {
                viewModel.onShareButtonPressed()
                val intent = shareInfo.toIntent(requireContext())
                startActivity(intent)
            }
        } else {
            setOnClickListener(null)
        }
    }

    /**
     * Example: the first instance sees false and sets the flag to true. A second instance, while
     * the first still shows, sees true, marks itself pending, finishes its own activity, and
     * leaves the flag true.
     */
    private fun ensureSingleView() {
        if (isShowing) {
            isPendingToClose = true
            requireActivity().finish()
        }
        isShowing = true
    }

    private fun loadAnimation(@AnimRes animRes: Int): Animation {
        return AnimationUtils.loadAnimation(context, animRes)
    }

    /**
     * Collection stops below STARTED and restarts on return, so the latest state is drawn again
     * after a restart. Every view is set on each emission, so each state must be complete rather
     * than a partial update.
     */
    private fun subscribeUiState() {
        val viewState = viewModel.viewState
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewState.collect { state ->
                    binding.title.text = state.title
                    binding.subtitle.text = state.subtitle
                    binding.subtitle.isVisible = !state.subtitle.isNullOrBlank()
                    // A null URL clears both images so an earlier thumbnail and its blurred
                    // background do not stay on screen.
                    state.thumbnailUrl?.let {
                        binding.thumbnailImage.loadUrl(it)
                    } ?: binding.thumbnailImage.clear()

                    state.thumbnailUrl?.let {
                        binding.backgroundImage.loadBlurredUrl(it, BLUR_RADIUS, BLUR_SAMPLING)
                    } ?: binding.backgroundImage.clear()

                    binding.controlPlayPause.setImageResource(getPlayPauseStopIconRes(state.isLive, state.isPlaying))
                    // The container and the spinner both follow isLoading, so neither shows
                    // without the other.
                    binding.progressContainer.isVisible = state.isLoading
                    binding.progress.isVisible = state.isLoading
                    binding.controlSpeed.text = state.speedText
                    binding.controlPosition.text = state.timePosition
                    binding.controlDurationLeft.text = state.durationLeftText
                    binding.controlSeekbar.bind(state.seekbar)
                    binding.toDescriptionButton.text = state.toDescriptionText
                    binding.toDescriptionButton.isVisible = !state.description.isNullOrBlank()
                    binding.toPlayerButton.text = state.toPlayerText
                    binding.description.text = state.description
                    binding.descriptionHeader.text = state.descriptionHeader
                    binding.playerDescriptionViewSwitcher.setState(state.state)
                    binding.shareIcon.bindShareInfo(state.shareInfo)
                    binding.liveIndicatorText.text = state.liveIndicatorText
                    handleLiveState(state.isLive)
                    // A dialog is opened for each collected state that carries an error message,
                    // including a state collected again after a restart.
                    state.errorMessage?.let {
                        showAlertDialog(it)
                    }
                    // A dismissed state closes the overlay through the same listener as the
                    // minimize icon.
                    if (state.isDismissed) {
                        findOverlayCloseListener()?.onOverlayCloseClicked()
                    }
                }
            }
        }
    }

    /**
     * Live audio hides position, remaining time, seekbar, rewind, forward and speed, and shows the
     * live indicator; non-live audio does the reverse.
     */
    private fun handleLiveState(isLive: Boolean) {
        with(binding) {
            controlPosition.isVisible = !isLive
            controlDurationLeft.isVisible = !isLive
            controlSeekbar.isVisible = !isLive
            liveIndicator.isVisible = isLive

            controlRewind.isVisible = !isLive
            controlForward.isVisible = !isLive
            controlSpeed.isVisible = !isLive
        }
    }

    /**
     * Playing live audio shows stop, playing non-live audio shows pause, and anything not playing
     * shows play whatever isLive is.
     */
    @DrawableRes
    private fun getPlayPauseStopIconRes(isLive: Boolean, isPlaying: Boolean): Int {
        return when (isPlaying) {
            true -> when (isLive) {
                true -> R.drawable.mcdpg_ic_overlay_stop
                false -> R.drawable.mcdpg_ic_podcast_pause
            }
            false -> R.drawable.mcdpg_ic_podcast_play
        }
    }

    /**
     * Relies on the enum order matching the child order. Example: ordinal 1 with child 0 shown
     * gives diff 1, one goNext; ordinal 0 with child 1 gives diff -1, one goBack; equal values
     * give diff 0 and nothing happens.
     */
    private fun ViewSwitcher.setState(state: ViewState.State) {
        val diff = state.ordinal - displayedChild
        if (diff < 0) {
            repeat(abs(diff)) {
                goBack(this)
            }
        } else {
            repeat(diff) {
                goNext(this)
            }
        }
    }

    /**
     * The back animations are set before each step, so the slide direction follows the step and
     * not the previous one.
     */
    private fun goBack(viewSwitcher: ViewSwitcher) {
        viewSwitcher.inAnimation = backInAnimation
        viewSwitcher.outAnimation = backOutAnimation
        viewSwitcher.showPrevious()
    }

    private fun goNext(viewSwitcher: ViewSwitcher) {
        viewSwitcher.inAnimation = nextInAnimation
        viewSwitcher.outAnimation = nextOutAnimation
        viewSwitcher.showNext()
    }

    /**
     * The positive button has no listener of its own, so any way of closing the dialog, that
     * button included, runs the dismiss listener and closes the overlay.
     */
    private fun showAlertDialog(errorMessage: HumanReadableErrorMessage) {
        AlertDialog.Builder(requireContext())
            .setTitle(errorMessage.title)
            .setMessage(errorMessage.message)
            .setPositiveButton(errorMessage.buttonText, null)
            .setOnDismissListener { findOverlayCloseListener()?.onOverlayCloseClicked() }
            .create()
            .show()
    }

    companion object {
        /**
         * Fetches the style factory from the Koin instance held by AmaliaKoinContext, so Koin must
         * be set up before this is called. The tablet-aware style is passed to the overlay
         * activity.
         */
        fun wrapOverlayIntent(context: Context): Intent {
            val styleFactory = AmaliaKoinContext.instance
                .requireKoin("Inject koin instances")
                .get<AmaliaOverlayStyleFactory>()
            return AmaliaOverlayActivity.createIntent(
                context = context,
                fragmentClass = AmaliaAudioPlayerFragment::class.java,
                style = styleFactory.getTabletAwareStyle()
            )
        }

        /**
         * Both blur values are passed unchanged to loadBlurredUrl for the background image.
         */
        private const val BLUR_RADIUS = 8
        private const val BLUR_SAMPLING = 40

        /**
         * Shared by every instance in the process. ensureSingleView sets it, and onCloseSingleView
         * clears it unless the instance is pending to close.
         */
        var isShowing = false
    }
}
