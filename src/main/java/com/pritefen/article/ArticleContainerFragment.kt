/*
 * Shows one article. The fragment resolves an article id from its arguments, collects the flow
 * that ArticleDetailUseCase returns, and copies each emission into a single ScreenState flow that
 * the Compose content collects and renders. Loading, error and shown states all pass through that
 * one MutableStateFlow. Because load launches in the view lifecycle scope, it runs only once the
 * view exists. Retry calls load again and resets to Loading first. Components are rendered one by
 * one: TTS blocks become the audio embed, and picture taps go to the gallery.
 */
package com.pritefen.article

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.article.detail.ArticleDetailRepository
import app.article.detail.ArticleDetailState
import app.article.detail.ArticleDetailUseCase
import app.article.detail.CommentsRepository
import com.dallania.module.network.model.PictureComponent
import com.dallania.module.network.model.SubHeader
import com.dallania.module.network.model.TTS
import com.pritefen.R
import com.pritefen.article.imagegallery.ImageGalleryActivity
import com.pritefen.toolbar.ArticleDetailToolbar
import components.ArticleComponentItem
import browser.LinkOpener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.MCDPGArticleAudioEmbed
import temptation.TemptationPaywallRepository

/**
 * The article screen (start of the article graph): the article that a link or a teaser picked
 * ("selectedArticleId", one of "articleIds"), loaded with its paywall through [ArticleDetailUseCase],
 * under the article toolbar. A failed load shows the screen's error state with a retry. A tapped
 * picture opens the gallery at it; a TTS block shows the article audio player.
 */
class ArticleContainerFragment : Fragment(R.layout.fragment_article) {

    /**
     * The three states the Compose content switches on. Shown wraps the use case's whole result,
     * so the article and its paywall are always rendered from the same emission.
     */
    private sealed interface ScreenState {
        data object Loading : ScreenState
        data object Error : ScreenState
        data class Shown(val state: ArticleDetailState) : ScreenState
    }

    /**
     * Lazy, so the arguments are read on first use after attach. A direct selectedArticleId wins,
     * otherwise the first entry of articleIds is used. When neither is present the id is null, and
     * that null is handed to the use case unchanged.
     */
    private val articleId by lazy {
        arguments?.getString("selectedArticleId") ?: arguments?.getStringArray("articleIds")?.firstOrNull()
    }
    /**
     * Single source of truth for the screen. It starts at Loading, so the first composition shows
     * the spinner before the use case emits anything.
     */
    private val screenState = MutableStateFlow<ScreenState>(ScreenState.Loading)
    /**
     * Built on first use because requireContext needs the fragment to be attached. The paywall
     * repository gets the fragment's context, while the detail and comments repositories get the
     * application context.
     */
    private val useCase by lazy {
        val context = requireContext().applicationContext
        ArticleDetailUseCase(TemptationPaywallRepository(requireContext()), ArticleDetailRepository(context), CommentsRepository(context))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ArticleDetailToolbar>(R.id.article_toolbar).apply {
            // The toolbar is always styled as a plain, non-premium article without a title,
            // whatever article loads.
            applyStyle(isRegio = false, isPremium = false, title = null)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        view.findViewById<ComposeView>(R.id.article_compose).apply {
            // Ties disposal of the composition to the view's lifecycle, so it does not outlive the
            // fragment's view when the fragment goes to the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by screenState.collectAsState()
                ArticleScreen(state)
            }
        }
        // The first load passes forceRefresh false. Only the retry button passes true.
        load(forceRefresh = false)
    }

    private fun load(forceRefresh: Boolean) {
        // Resetting to Loading before each launch makes a retry from Error show the spinner again.
        screenState.value = ScreenState.Loading
        viewLifecycleOwner.lifecycleScope.launch {
            // catch turns the first upstream failure into Error, which ends that collection. Until
            // then, every emitted detail state replaces the shown one and triggers a re-render.
            useCase.observeArticleDetail(articleId, forceRefresh)
                .catch { screenState.value = ScreenState.Error }
                .collect { screenState.value = ScreenState.Shown(it) }
        }
    }

    /**
     * Declared inside the fragment so that the retry button and the link and picture callbacks can
     * reach load, requireContext and useCase directly.
     */
    @Composable
    private fun ArticleScreen(state: ScreenState) {
        when (state) {
            ScreenState.Loading -> Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator()
            }
            ScreenState.Error -> Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.article_error))
                // Retry reloads with forceRefresh true, unlike the first load.
                Button(onClick = { load(forceRefresh = true) }) { Text(stringResource(R.string.article_retry)) }
            }
            is ScreenState.Shown -> Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 16.dp)) {
                // articleDetail may be null. In that case the title, intro and components are
                // skipped, and only a paywall, if present, is shown.
                val article = state.state.articleDetail
                article?.title?.let { Text(it, Modifier.padding(horizontal = 16.dp), fontSize = 26.sp, fontWeight = FontWeight.Bold) }
                article?.intro?.let { Text(it, Modifier.padding(16.dp), fontSize = 18.sp, fontWeight = FontWeight.Medium) }
                // For a TTS block, the audio player is built as follows: its id falls back to the
                // argument id, its image is the URL of the first picture component that has one,
                // and it counts as premium when a paywall is present. Every other component goes
                // to ArticleComponentItem with three things: a link opener, a picture-tap handler
                // that opens the gallery over all of the article's images at the tapped URL, and a
                // flag that is false only for sub-headers.
                article?.components?.forEach { component ->
                    if (component is TTS) MCDPGArticleAudioEmbed(
                        publicationId = article.id ?: articleId.orEmpty(),
                        title = article.title.orEmpty(),
                        imageUrl = article.components.firstNotNullOfOrNull { (it as? PictureComponent)?.picture?.url }.orEmpty(),
                        shareUrl = article.share?.content?.link.orEmpty(),
                        isPremium = state.state.payWall != null,
                    ) else ArticleComponentItem(component, { LinkOpener.open(it, null, requireContext()) }, { url ->
                        ImageGalleryActivity.open(requireActivity(), useCase.buildImageList(article.components).map { it.url }, url)
                    }, component !is SubHeader)
                }
                // A view can have only one parent, so the paywall view is removed from any current
                // parent before AndroidView adopts it.
                state.state.payWall?.view?.let { wall ->
                    AndroidView(factory = { (wall.parent as? android.view.ViewGroup)?.removeView(wall); wall }, modifier = Modifier.fillMaxWidth().padding(16.dp))
                }
            }
        }
    }
}
