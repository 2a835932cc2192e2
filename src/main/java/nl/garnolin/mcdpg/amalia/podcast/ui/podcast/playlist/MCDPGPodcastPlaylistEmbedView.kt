/*
 * Renders an embedded podcast playlist player inside a FrameLayout, driven by a view model that
 * Koin injects. On attach it finds the view-tree lifecycle owner, sends play/pause/retry presses
 * and seekbar events to the view model, and starts a coroutine that collects the view model's
 * viewState while the owner is at least STARTED; detach cancels that coroutine. Each Loading,
 * Error or Ready state goes to its own handler, which sets the texts, artwork, control icons and
 * playlist items, and then the onViewStateChange hook runs. Callers pass the show and playlist
 * slugs through setupPlaylist. Item clicks, overflow actions and description toggles all go back
 * to the view model as calls.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.common.view.ext.clear
import nl.garnolin.mcdpg.amalia.common.view.ext.loadBlurredUrl
import nl.garnolin.mcdpg.amalia.common.view.ext.loadUrl
import nl.garnolin.mcdpg.amalia.common.view.ext.setDrawableAnimated
import nl.garnolin.mcdpg.amalia.common.view.morphingbutton.MorphingButton.Shape
import nl.garnolin.mcdpg.amalia.common.view.morphingbutton.MorphingButton.Shape.RoundedCorners
import nl.garnolin.mcdpg.amalia.common.view.seekbar.listener.setListener
import nl.garnolin.mcdpg.amalia.common.view.seekbar.state.bind
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.ext.toHHmSS
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.podcast.ui.R
import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgViewPodcastPlaylistEmbedBinding
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component.AmaliaPodcastPlaylistEmbedViewModel
import nl.garnolin.mcdpg.amalia.util.platform.sizeconverter.SizeConverter
import org.koin.core.component.inject

public class MCDPGPodcastPlaylistEmbedView
/**
 * JvmOverloads creates the (Context) and (Context, AttributeSet) constructors, so the view can be
 * built from Java code or inflated from XML.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
    AmaliaKoinComponent {

    // Koin's inject() resolves lazily, so the view model is created on first use, not when the
    // view is constructed.
    private val viewModel: AmaliaPodcastPlaylistEmbedViewModel by inject()

    // Holds the state-collecting coroutine. It is non-null from subscribeUiState until detach.
    private var stateJob: Job? = null

    // The first access, in init, inflates the layout with attachToParent set to true, so the
    // inflated views become children of this FrameLayout.
    private val binding: McdpgViewPodcastPlaylistEmbedBinding by lazy {
        McdpgViewPodcastPlaylistEmbedBinding.inflate(LayoutInflater.from(context), this, true).apply {
            thumbnailImage.clipToOutline = true
        }
    }

    // Renames the generated JVM getter of this delegated property so it does not clash with the
    // getCornerRadius() function below.
    @get:JvmName("getCornerRadiusLazy")
    private val cornerRadius by lazy {
        // Multiplying by 1f turns the converted pixel value into the Float that RoundedCorners
        // takes. It is computed once, on first use.
        RoundedCorners(SizeConverter.dp2px(context, ROUNDED_CORNERS) * 1f)
    }

    // Passes straight through to the recycler view's own flag. Reading it before any other access
    // inflates the binding.
    public var isNestedRecyclerViewScrollingEnabled: Boolean
        get() = binding.playlistRecyclerView.isNestedRecyclerViewScrollingEnabled
        set(value) {
            binding.playlistRecyclerView.isNestedRecyclerViewScrollingEnabled = value
        }

    // This item listener is registered once per instance, unlike the listeners in setup. Each
    // click sends that item's data to playEpisode.
    init {
        binding.playlistRecyclerView.setOnItemClickListener {
            viewModel.playEpisode(it.data)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If no lifecycle owner is found in the view tree, nothing is wired up: no state is
        // rendered and the play button does nothing.
        findViewTreeLifecycleOwner()?.let {
            setup(it, viewModel)
        }
    }

    override fun onDetachedFromWindow() {
        // The job is cancelled before super runs, and the views keep whatever state they last
        // rendered.
        stateJob?.cancel()
        stateJob = null
        super.onDetachedFromWindow()
    }

    public fun setupPlaylist(
        showSlug: String,
        playlistSlug: String,
    ) {
        // Only forwards the slugs. Any resulting state change reaches the screen through the
        // viewState collector, so it is shown only while attached and STARTED.
        viewModel.setupPlaylist(showSlug, playlistSlug)
    }

    // Runs after every handled state with the freshly updated binding. The body here is empty.
    public open fun onViewStateChange(binding: McdpgViewPodcastPlaylistEmbedBinding) {
    }

    // Runs on every attach, so a view that is detached and re-attached registers its listeners
    // again and launches a new collector on the new owner's scope; the previous one is cancelled
    // on detach.
    private fun setup(
        lifecycleOwner: LifecycleOwner,
        viewModel: AmaliaPodcastPlaylistEmbedViewModel,
    ) {
        bindClickListeners(viewModel)
        subscribeUiState(lifecycleOwner, viewModel)
        // Sets the button to an oval, passing false where the bind* helpers pass true.
        binding.controlPlayPauseRetry.setCornerRadius(Shape.Oval, false)
        // The view model itself acts as the seekbar listener.
        binding.controlSeekbar.setListener(viewModel)
    }

    private fun bindClickListeners(viewModel: AmaliaPodcastPlaylistEmbedViewModel) {
        binding.controlPlayPauseRetry.setOnClickListener {
            viewModel.onPlayPauseRetryPressed()
        }
    }

    private fun subscribeUiState(
        lifecycleOwner: LifecycleOwner,
        viewModel: AmaliaPodcastPlaylistEmbedViewModel,
    ) {
        val state = viewModel.viewState
        // Cancelling first keeps a second collector from running when setup is called again
        // without a detach in between.
        stateJob?.cancel()
        stateJob = lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the owner drops below STARTED and starts a
            // fresh collection each time it returns to STARTED.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect {
                    when (it) {
                        is AmaliaPodcastPlaylistEmbedViewModel.ViewState.Error -> handleErrorState(it)
                        is AmaliaPodcastPlaylistEmbedViewModel.ViewState.Loading -> handleLoadingState()
                        is AmaliaPodcastPlaylistEmbedViewModel.ViewState.Ready -> handleReadyState(it)
                    }
                    onViewStateChange(binding)
                }
            }
        }
    }

    private fun handleLoadingState() {
        binding.backgroundImage.clear()
        // Loading shows the scaffold rows and removes the artwork. The seekbar thumb is hidden and
        // the seekbar cannot be dragged until a Ready state rebinds it.
        binding.backgroundImageShade.isVisible = false
        binding.playlistRecyclerView.setScaffoldVisibility(true)

        bindLoadingState(binding)

        binding.titleText.setText(viewModel.loadingText)
        binding.subtitleText.setText(null)
        binding.controlPositionDuration.isGone = true
        binding.controlSeekbar.isUserSeekAble = false
        binding.controlSeekbar.hideThumb(true)
    }

    private fun handleErrorState(state: AmaliaPodcastPlaylistEmbedViewModel.ViewState.Error) {
        // Only a Playlist error resets the background and scaffold. Other error types keep the
        // last artwork and list and only switch the controls to retry.
        if (state.type == AmaliaPodcastPlaylistEmbedViewModel.ViewState.Error.Type.Playlist) {
            binding.backgroundImage.clear()
            binding.backgroundImageShade.isVisible = false
            binding.playlistRecyclerView.setScaffoldVisibility(true)
        }

        // Unlike loading, retry also hides the overflow button.
        bindRetryState(binding)

        binding.titleText.setText(viewModel.errorText)
        binding.subtitleText.setText(state.subtitle)
        binding.controlPositionDuration.isGone = true
        binding.controlSeekbar.isUserSeekAble = false
        binding.controlSeekbar.hideThumb(true)
    }

    private fun handleReadyState(state: AmaliaPodcastPlaylistEmbedViewModel.ViewState.Ready) {
        binding.titleText.setText(state.title)
        binding.subtitleText.setText(state.subtitle)
        binding.thumbnailImage.also { imageLoader ->
            state.thumbnailUrl?.let { imageLoader.loadUrl(it) } ?: imageLoader.clear()
        }
        binding.backgroundImage.also { imageLoader ->
            state.thumbnailUrl?.let {
                imageLoader.loadBlurredUrl(it, blurRadius = BLUR_RADIUS, sampling = BLUR_SAMPLING)
            } ?: imageLoader.clear()
        }
        binding.backgroundImageShade.isVisible = true
        // The precedence in handlePlayerPlayPauseLoading decides the icon; for example,
        // isPlaying=true with isLoading=true still shows the spinner.
        handlePlayerPlayPauseLoading(state.isAuthGateLoading, state.isPlayerPlaying, state.isPlayerLoading)
        bindProgress(binding.controlPositionDuration, state)
        binding.controlSeekbar.bind(state.seekbar)
        binding.playlistRecyclerView.setPlaylistItems(state.episodeItems)
        handleOverflowMenu(state)
        handleDescriptionState(state)
    }

    private fun handleOverflowMenu(state: AmaliaPodcastPlaylistEmbedViewModel.ViewState.Ready) {
        binding.overflow.setDrawableAnimated(
            drawable = getOverflowDrawable(state.isOverflowAccessible),
        )
        binding.overflow.isVisible = true
        // The listener is replaced on every Ready state and captures that state's
        // isOverflowAccessible, so a click always acts on the latest value.
        binding.overflow.setOnClickListener {
            onOverflowClick(state.isOverflowAccessible)
        }
    }

    private fun handleDescriptionState(state: AmaliaPodcastPlaylistEmbedViewModel.ViewState.Ready) {
        with(binding) {
            playlistRecyclerView.setDescription(state.description)
            playlistRecyclerView.setDescriptionVisibility(state.isDescriptionShown)
            // Hide the playback controls while the description is shown.
            controlsContainer.isGone = state.isDescriptionShown
        }
    }

    private fun handlePlayerPlayPauseLoading(
        isAuthGateLoading: Boolean,
        isPlaying: Boolean,
        isLoading: Boolean,
    ) {
        // The branch order sets the priority: either loading flag wins over playing, and paused is
        // the fallback.
        when {
            isAuthGateLoading || isLoading -> {
                bindLoadingState(binding)
            }

            isPlaying -> {
                bindPlayingState(binding)
            }

            else -> {
                bindPausedState(binding)
            }
        }
    }

    private fun bindProgress(
        positionDuration: TextView,
        state: AmaliaPodcastPlaylistEmbedViewModel.ViewState.Ready,
    ) {
        // A Finite progress shows "position / duration", each formatted by toHHmSS. Infinite and
        // Unknown hide the label.
        when (val progress = state.progress) {
            is AmaliaProgress.Finite -> {
                positionDuration.isVisible = true
                positionDuration.text = "${progress.position.toHHmSS()} / ${progress.duration.toHHmSS()}"
            }

            AmaliaProgress.Infinite,
            AmaliaProgress.Unknown,
            -> {
                positionDuration.isGone = true
            }
        }
    }

    // Only this state leaves the overflow button's visibility unchanged. The button is rounded
    // while loading or playing and oval while paused or in retry.
    private fun bindLoadingState(viewBinding: McdpgViewPodcastPlaylistEmbedBinding) {
        viewBinding.pauseIcon.isGone = true
        viewBinding.playIcon.isGone = true
        viewBinding.retryIcon.isGone = true
        viewBinding.loadingIndicator.show()
        viewBinding.controlPlayPauseRetry.setCornerRadius(getCornerRadius(), true)
    }

    private fun bindRetryState(viewBinding: McdpgViewPodcastPlaylistEmbedBinding) {
        viewBinding.pauseIcon.isGone = true
        viewBinding.playIcon.isGone = true
        viewBinding.retryIcon.isVisible = true
        viewBinding.overflow.isGone = true
        viewBinding.loadingIndicator.hide()
        viewBinding.controlPlayPauseRetry.setCornerRadius(Shape.Oval, true)
    }

    private fun bindPlayingState(viewBinding: McdpgViewPodcastPlaylistEmbedBinding) {
        viewBinding.pauseIcon.isVisible = true
        viewBinding.playIcon.isGone = true
        viewBinding.retryIcon.isGone = true
        viewBinding.overflow.isVisible = true
        viewBinding.loadingIndicator.hide()
        viewBinding.controlPlayPauseRetry.setCornerRadius(getCornerRadius(), true)
    }

    private fun bindPausedState(viewBinding: McdpgViewPodcastPlaylistEmbedBinding) {
        viewBinding.pauseIcon.isGone = true
        viewBinding.playIcon.isVisible = true
        viewBinding.retryIcon.isGone = true
        viewBinding.overflow.isVisible = true
        viewBinding.loadingIndicator.hide()
        viewBinding.controlPlayPauseRetry.setCornerRadius(Shape.Oval, true)
    }

    // The same button works as a menu button when isOverflowAccessible is true and as a close
    // button when it is false. getOverflowDrawable picks the matching icon.
    private fun onOverflowClick(isOverflowAccessible: Boolean) = when (isOverflowAccessible) {
        true -> showOverflowMenu(binding.overflow)
        false -> viewModel.onCloseClicked()
    }

    private fun showOverflowMenu(anchor: View) {
        // A new popup is built on each click, with a single description item whose label comes
        // from the view model.
        val popupMenu =
            PopupMenu(
                context,
                anchor,
                Gravity.RIGHT,
            )
        popupMenu.menu.add(
            R.id.mcdpg_menu_item_overflow_description_group,
            R.id.mcdpg_menu_item_overflow_description,
            DESCRIPTION_ITEM_ORDER,
            viewModel.descriptionText,
        )
        popupMenu.show()
        // The listener is attached after show(), which still works because menu clicks arrive
        // later. Returning true marks the click as handled.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            val menuItemId = menuItem.itemId
            when (menuItemId) {
                R.id.mcdpg_menu_item_overflow_description -> viewModel.onDescriptionClicked()
            }
            popupMenu.dismiss()
            true
        }
    }

    private fun getOverflowDrawable(isOverflowAccessible: Boolean): Drawable? = if (isOverflowAccessible) {
        overflowDrawable
    } else {
        closeDrawable
    }

    private fun getCornerRadius(): RoundedCorners {
        return cornerRadius
    }

    // Each drawable is loaded once, on first use, and stays nullable because
    // ContextCompat.getDrawable may return null.
    private val closeDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.mcdpg_ic_close)
    }

    private val overflowDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.mcdpg_ic_podcast_embed_overflow)
    }

    public companion object {
        /**
         * This is the order value given to the single description menu item.
         */
        private const val DESCRIPTION_ITEM_ORDER = 0

        /**
         * The default border radius value for amalia ui corners radius visuals (in dp).
         */
        private const val ROUNDED_CORNERS = 16f
        /**
         * These two values are passed as blurRadius and sampling to loadBlurredUrl for the
         * background artwork.
         */
        private const val BLUR_RADIUS = 8
        private const val BLUR_SAMPLING = 40
    }
}
