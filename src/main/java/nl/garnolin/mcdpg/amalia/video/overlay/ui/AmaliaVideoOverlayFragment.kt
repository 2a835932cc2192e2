/*
 * Shows a video overlay screen whose layout is inflated with a theme id taken from the fragment
 * arguments. The content id, optional user id and ad properties from the same arguments are handed
 * to a Koin-supplied view model. On view creation it colours the system bars, wires the toolbar
 * close and share actions, and on non-tablet sizes locks to portrait. It then collects the view
 * model's viewState while the view lifecycle is at least STARTED and rebinds the share item, media
 * source, listeners and recommendations on each emission. When the view binding is released,
 * content listeners are cleared and the content view is released.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.ext.toIntent
import nl.garnolin.mcdpg.amalia.model.ShareInfo
import nl.garnolin.mcdpg.amalia.overlay.ext.findOverlayCloseListener
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.util.platform.device.HardwareInfo
import nl.garnolin.mcdpg.amalia.util.platform.ext.getColorFromAttr
import nl.garnolin.mcdpg.amalia.util.platform.orientation.OrientationLocker
import nl.garnolin.mcdpg.amalia.util.platform.viewbinding.ViewBindingLazy
import nl.garnolin.mcdpg.amalia.util.platform.viewbinding.ViewBindingLifecycle
import nl.garnolin.mcdpg.amalia.video.overlay.R
import nl.garnolin.mcdpg.amalia.video.overlay.data.MCDPGAmaliaVideoOverlayAdProperties
import nl.garnolin.mcdpg.amalia.video.overlay.databinding.McdpgVideoOverlayFragmentBinding
import nl.garnolin.mcdpg.amalia.video.overlay.ui.widget.VideoOverlayContentView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AmaliaVideoOverlayFragment : Fragment(), AmaliaKoinComponent {

    /**
     * Built with the themed inflater from getBindingWithTheme and scoped to viewLifecycleOwner, so
     * it must only be read while the fragment view exists; onReleaseBinding is passed as the
     * release callback.
     */
    private val binding by ViewBindingLazy(
        { requireContext() },
        { ViewBindingLifecycle.forLifecycleOwner(viewLifecycleOwner) },
        ::getBindingWithTheme,
        ::onReleaseBinding,
    )

    /**
     * A missing bundle, or a value that cannot be cast to Int, is reported as
     * IllegalArgumentException instead of a cast error.
     */
    private val theme: Int by lazy {
        val bundle = arguments ?: throw IllegalArgumentException("No arguments passed")
        try {
            bundle.get(ARG_THEME) as Int
        } catch (e: ClassCastException) {
            throw IllegalArgumentException("$ARG_THEME argument is required.")
        }
    }

    private val mcId: String by lazy {
        val bundle = arguments ?: throw IllegalArgumentException("No arguments passed")
        try {
            bundle.get(ARG_MC_ID) as String
        } catch (e: ClassCastException) {
            throw IllegalArgumentException("$ARG_MC_ID argument is required.")
        }
    }

    /**
     * Unlike the other arguments this one is optional: no bundle, no entry or a non-String value
     * all give null.
     */
    private val userId: String? by lazy {
        val value = arguments?.get(ARG_USER_ID)
        try {
            value as String?
        } catch (e: ClassCastException) {
            null
        }
    }

    private val adProperties: MCDPGAmaliaVideoOverlayAdProperties by lazy {
        val bundle = arguments ?: throw IllegalArgumentException("No arguments passed")
        try {
            bundle.get(ARG_AD_PROPERTIES) as MCDPGAmaliaVideoOverlayAdProperties
        } catch (e: ClassCastException) {
            throw IllegalArgumentException("$ARG_AD_PROPERTIES argument is required.")
        }
    }

    /**
     * The argument lazies are first read here, when the view model is created, so bad arguments
     * fail at that point.
     */
    private val viewModel: AmaliaVideoOverlayViewModel by viewModel {
        parametersOf(
            mcId,
            userId,
            adProperties,
        )
    }

    /**
     * Cached on first read, which happens after inflateMenu in onViewCreated; reading it before
     * the menu is inflated would not find the share item.
     */
    private val shareMenuItem by lazy {
        binding.toolbar.menu.findItem(R.id.share)
    }

    private val lockerFactory = OrientationLocker.Factory()

    /**
     * Resolved from the Koin context when the fragment is constructed, not when its view is
     * created.
     */
    private val hardwareInfo: HardwareInfo =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get()

    /**
     * A null shareInfo hides the item and, because intent is then also null, removes its click
     * listener. With share info present, a click first notifies the view model and then launches
     * the share intent, returning true to consume the event.
     */
    private fun bindShareInfo(
        menuItem: MenuItem,
        shareInfo: ShareInfo?,
    ): MenuItem {
        menuItem.isVisible = shareInfo != null
        val intent = shareInfo?.toIntent(requireActivity())
        if (intent == null) {
            menuItem.setOnMenuItemClickListener(null)
        } else {
            menuItem.setOnMenuItemClickListener {
                viewModel.onShareClicked()
                startActivity(intent)
                true
            }
        }
        return menuItem
    }

    /**
     * Rebinds only when the unique identifier changes, so repeated state emissions carrying the
     * same source do not reset the player. Example: two emissions with id "a" bind once, and a
     * later "b" binds again.
     */
    private fun bindSource(
        contentView: VideoOverlayContentView,
        mediaSource: VideoAmaliaMediaSource,
    ) {
        val mediaSourceId = mediaSource.uniqueIdentifier
        if (contentView.source?.uniqueIdentifier != mediaSourceId) {
            viewModel.onBindSource(mediaSourceId)
            contentView.setSource(mediaSourceId, mediaSource)
        }
    }

    /**
     * Wrapping the context in the argument theme makes the layout's theme attributes resolve
     * against that theme rather than the host's.
     */
    private fun getBindingWithTheme(inflater: LayoutInflater): McdpgVideoOverlayFragmentBinding {
        val newInflater = inflater
            .cloneInContext(ContextThemeWrapper(context, theme))
        val binding = McdpgVideoOverlayFragmentBinding.inflate(newInflater)
        return binding
    }

    /**
     * Listeners are cleared before release so view model callbacks no longer reach a view that is
     * being torn down.
     */
    private fun onReleaseBinding(binding: McdpgVideoOverlayFragmentBinding) {
        val contentView = binding.contentView
        contentView.setOnVideoCompleteListener(null)
        contentView.setOnVideoFirstFrameDisplayedListener(null)
        contentView.setOnItemStartedListener(null)
        contentView.setOnMuteListener(null)
        contentView.setOnContentStateChangedListener(null)
        contentView.release()
    }

    /**
     * Tablet-sized devices keep free rotation. On other devices, a rotation while locked notifies
     * the view model and switches the content to fullscreen. The locker observes the view
     * lifecycle, so it follows the view rather than the fragment.
     */
    private fun setupOrientationLocker(activity: Activity) {
        if (!hardwareInfo.isTabletSize()) {
            lockerFactory.create(
                activity = activity,
                lockOrientation = OrientationLocker.LockOrientation.Portrait,
            ) {
                viewModel.onScreenRotation()
                binding.contentView.openFullscreenByRotation()
            }
                .also { viewLifecycleOwner.lifecycle.addObserver(it) }
        }
    }

    /**
     * The inflater argument is not used; the binding supplies its own themed inflation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    /**
     * The suppression covers the portrait lock requested in setupOrientationLocker.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val activity = requireActivity()
        setupOrientationLocker(activity)

        // Colours come from the view's themed context, so they follow the argument theme.
        val window = activity.window
        window.statusBarColor =
            view.context.getColorFromAttr(R.attr.colorStatusBar)
        window.navigationBarColor =
            view.context.getColorFromAttr(R.attr.colorNavigationBar)
        binding.toolbar.apply {
            // If no overlay close listener is found, the back arrow does nothing.
            setNavigationOnClickListener {
                findOverlayCloseListener()
                    ?.onOverlayCloseClicked()
            }
            inflateMenu(R.menu.mcdpg_video_overlay_menu)
            shareMenuItem.icon?.setTint(
                view.context.getColorFromAttr(R.attr.colorSecondary),
            )
        }

        // repeatOnLifecycle stops collecting when the view drops below STARTED and restarts when
        // it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { state ->
                    bindShareInfo(
                        menuItem = shareMenuItem,
                        shareInfo = state.currentShareInfo,
                    )

                    // Listeners are set again on every emission; each call replaces the previous
                    // listener.
                    binding.contentView.apply {
                        bindSource(this, state.mediaSource)
                        setLargeThumbnails(state.largeThumbnailsEnabled)
                        setOnRecommendationClickedListener(viewModel::onRecommendationSelected)
                        setOnVideoCompleteListener(viewModel::onVideoCompleted)
                        setOnVideoFirstFrameDisplayedListener { viewModel.onVideoFirstFrameDisplayed() }
                        setOnMuteListener(viewModel::onMute)
                        setOnContentStateChangedListener(viewModel::onContentStateChanged)

                        val recommendationsState = state.recommendationsState
                        // Loading shows a loading marker and Ready supplies the list. Any other
                        // state leaves whatever recommendations are already shown.
                        when {
                            recommendationsState == AmaliaVideoOverlayViewModel.RecommendationsState.Loading -> {
                                markLoadingRecommendations()
                            }
                            recommendationsState is AmaliaVideoOverlayViewModel.RecommendationsState.Ready -> {
                                setRecommendations(
                                    recommendations = recommendationsState.recommendations,
                                )
                            }
                            else -> {
                                // no-op
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Bundle keys read by the argument lazies above.
     */
    companion object {
        internal const val ARG_THEME = "ARG_THEME"
        internal const val ARG_MC_ID = "ARG_MC_ID"
        internal const val ARG_USER_ID = "ARG_USER_ID"
        internal const val ARG_AD_PROPERTIES = "ARG_AD_PROPERTIES"
    }
}
