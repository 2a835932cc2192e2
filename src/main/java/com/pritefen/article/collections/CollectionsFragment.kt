/*
 * Shows an article collection as Compose content inside a fragment layout, driven by the uiState
 * of CollectionsViewModel. onCreate starts a coroutine that copies each emitted article into the
 * activity-scoped SavedArticlesViewModel, and then requests the load. The composed screen reads
 * the same state and sends its tracking maps. It routes taps to dialogs, the image gallery,
 * sharing, navigation and read-later toggling. The window carries FLAG_LAYOUT_NO_LIMITS from
 * onStart to onPause, and view teardown stops tracking, resets the view model and records a close
 * event.
 */
package com.pritefen.article.collections

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import articlecollections.CollectionsUiState
import articlecollections.CollectionsViewModel
import articlehost.ArticleActivityHost
import auth.AuthService
import collectionscreen.CollectionScreen
import com.pritefen.R
import com.pritefen.article.imagegallery.ImageGalleryActivity
import com.pritefen.toolbar.ArticleDetailToolbar
import dagger.hilt.android.AndroidEntryPoint
import featureflags.FeatureFlags
import javax.inject.Inject
import kotlinx.coroutines.launch
import readlater.ReadLaterViewModel
import savedarticles.SavedArticlesViewModel
import scaffold.ArticleScaffold
import sharing.ShareHelper
import tracking.ArticleIdRef
import tracking.EventTracker
import java.util.HashMap

/**
 * authenticationService is injected by Hilt before onCreate. The layout handed to the superclass
 * must contain the collections_compose view that onViewCreated looks up.
 */
@AndroidEntryPoint(BaseArticleFragment::class)
class CollectionsFragment :
    Hilt_CollectionsFragment(R.layout.fragment_collections) {

    @Inject
    lateinit var authenticationService: AuthService

    /**
     * Read lazily on first use, so the arguments must be set by then. It falls back to an empty
     * string when the argument is absent.
     */
    private val articleId by lazy { arguments?.getString("articleId") ?: "" }
    /**
     * Registered as an observer of the fragment lifecycle in onCreate, not of the view lifecycle.
     */
    private val articleIdRef by lazy { ArticleIdRef(articleId) }
    private val collectionsViewModel by viewModels<CollectionsViewModel>()
    /**
     * Scoped to the activity, so articles added here are visible to other fragments using the same
     * activity's view model.
     */
    private val savedArticlesViewModel by activityViewModels<SavedArticlesViewModel>()
    private val readLaterViewModel by viewModels<ReadLaterViewModel>()

    companion object

    /**
     * Collection runs while the fragment is at least CREATED. Since it starts in onCreate, it
     * lasts until the fragment is destroyed.
     */
    private fun subscribeToPaywallUpdate() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                collectionsViewModel.uiState.collect {
                    it.articles.forEach { article ->
                        savedArticlesViewModel.addArticle(article)
                    }
                    // Called only after every article of the emission has been added, so the view
                    // model is acknowledged once per emitted state.
                    collectionsViewModel.onUpdatesApplied()
                }
            }
        }
    }

    private fun initComposeArticleView(composeView: ComposeView) {
        composeView.apply {
            // Ties disposal to the fragment's view lifecycle, which matches the teardown work done
            // in onDestroyView.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val uiState = collectionsViewModel.uiState.collectAsState()
                val state = uiState.value
                // Runs during composition, so tracking maps are sent whenever a recomposition
                // reads a state that is not loading.
                handleUiState(state)
                // If the activity is not an ArticleActivityHost, host is null and URI clicks do
                // nothing.
                val host = activity as? ArticleActivityHost

                // The callbacks capture this composition's state, so the gallery and share actions
                // use its image list and share details. A missing share title or link becomes an
                // empty string.
                ArticleScaffold {
                    CollectionScreen(
                        articleId = articleId,
                        state = state,
                        onArticleTapped = { collectionsViewModel.openArticle(it) },
                        onRefresh = { refreshArticle(true) },
                        onImageClick = { src ->
                            ImageGalleryActivity.open(
                                requireActivity(),
                                state.imageUrls,
                                src,
                            )
                        },
                        onUriClick = { src ->
                            host?.openUri(Uri.parse(src))
                        },
                        onShare = { shareType ->
                            ShareHelper.share(
                                requireContext(),
                                shareType,
                                state.articleDetail?.share?.content?.title ?: "",
                                state.articleDetail?.share?.content?.link ?: ""
                            )
                        },
                        onBackButtonClicked = ::onBackButtonClicked,
                        onReadLaterToggle = ::toggleReadLaterState,
                        onOpenArticleDialog = ::openArticleDialog,
                        showPaywall = collectionsViewModel.paywallShown,
                        onRead = {
                            collectionsViewModel.trackEvent("collection_read")
                        }
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscribeToPaywallUpdate()
        // The initial load does not force; only the onRefresh callback passes true.
        refreshArticle()

        lifecycle.addObserver(articleIdRef)
    }

    private fun onBackButtonClicked() {
        findNavController().navigateUp()
    }

    /**
     * The dialog is tagged with the article id, so reopening the same article dismisses the
     * earlier dialog before showing the new one.
     */
    private fun openArticleDialog(
        articleId: String,
        articleIndex: Int?,
        totalArticles: Int?,
        collectionAuthor: String?,
        originalPublicationDate: String?,
        originalAuthor: String?,
    ) = showDialogReplacing(
        articleId,
        CollectionsDialogs.newInstance(
            articleId,
            articleIndex,
            totalArticles,
            collectionAuthor,
            originalPublicationDate,
            originalAuthor
        )
    )

    private fun refreshArticle(forceRefresh: Boolean = false) =
        collectionsViewModel.loadArticle(articleId, forceRefresh)

    /**
     * Example: a logged-out user with the login flag enabled is sent to the login dialog, with the
     * article id and "ArticleScreen". A logged-in user with FEATURE_READ_LATER disabled gets no
     * toggle and no navigation.
     */
    private fun toggleReadLaterState(articleId: String) {
        if (authenticationService.isLoggedIn().not() &&
            FeatureFlags.hasValue(
                "FEATURE_READ_LATER_WITH_LOGIN",
                "enabled"
            )
        ) {
            findNavController().navigate(
                ArticleScreenDirections.actionArticleScreenToReadLaterLoginDialog(
                    R.string.read_later_login_title,
                    R.drawable.ic_read_later_onboarding,
                    R.string.read_later_login_message,
                    articleId,
                    "ArticleScreen"
                )
            )
        } else {

            if (FeatureFlags.hasValue(
                    "FEATURE_READ_LATER",
                    "enabled"
                )
            ) readLaterViewModel.toggle(articleId)
        }
    }

    /**
     * Nothing is sent while loading. Each non-empty map is copied into a HashMap, tracked, and
     * followed by setTracking(true); empty maps are skipped.
     */
    private fun handleUiState(uiState: CollectionsUiState) {
        if (!uiState.isLoading) {
            uiState.trackingMaps.forEach {
                if (it.isNotEmpty()) {
                    EventTracker.track(HashMap(it), requireContext())
                    collectionsViewModel.setTracking(true)
                }
            }
        }
    }

    /**
     * Uses the activity's fragment manager. A fragment with the same tag that is not a
     * DialogFragment stays in place while the new dialog is still shown.
     */
    private fun showDialogReplacing(tag: String, dialog: DialogFragment) {
        val fm = requireActivity().supportFragmentManager
        fm.findFragmentByTag(tag)?.let { (it as? DialogFragment)?.dismiss() }
        dialog.show(fm, tag)
    }

    /**
     * requireParentFragment throws if this fragment has no parent. The parent's toolbar is hidden
     * only if its view and that toolbar exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireParentFragment().view?.findViewById<ArticleDetailToolbar>(R.id.article_detail_toolbar_view))?.apply {
            visibility = View.GONE
        }
        initComposeArticleView(view.findViewById(R.id.collections_compose))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tracking is switched off before the reset, and the close event is recorded last.
        collectionsViewModel.apply {
            setTracking(false)
            reset(false, false)
            trackEvent("collection_close")
        }
    }

    override fun onPause() {
        super.onPause()
        // disable the FLAG_LAYOUT_NO_LIMITS
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    /**
     * The flag lives on the activity's window, so it affects the whole activity until onPause
     * clears it.
     */
    override fun onStart() {
        super.onStart()
        // enable the FLAG_LAYOUT_NO_LIMITS
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

}
