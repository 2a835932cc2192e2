/*
 * Shows a single podcast player by filling this FrameLayout with a content view and driving it
 * from a view model made per id. setMcId stores the id and calls setup, which disposes any
 * previous view model, gets a new one from the injected factory, wires clicks and the seekbar to
 * it and collects its state on the main dispatcher. cleanup undoes that collection and disposal.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.podcast.ui.databinding.McdpgViewPodcastSingleEmbedBinding
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

import org.koin.core.component.inject

class AmaliaPodcastSingleEmbedViewAndViewModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AmaliaKoinComponent {
    /**
     * Kept through cleanup, so a later setup call rebuilds the view model for the same id.
     */
    private var currentMcId: String? = null
    private var viewModel: AmaliaPodcastSingleEmbedViewModel? = null

    private val viewModelFactory: AmaliaPodcastSingleEmbedViewModelFactory by inject()

    private val mainDispatcher: CoroutineDispatcher by inject(
        qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher
    )

    /**
     * Scope on the mainDispatcher for observing the view state.
     */
    private val observeUiStateScope: CoroutineScope = CoroutineScope(mainDispatcher)
    /**
     * Null whenever no collection is running, which observeUiState and cleanup rely on to keep at
     * most one collector.
     */
    private var observeUiStateJob: Job? = null

    var additionalViewUpdates: ((AmaliaPodcastSingleEmbedViewState, McdpgViewPodcastSingleEmbedBinding) -> Unit)? = null
        set(value) {
            field = value
            // Forwarded so the content view applies these extra updates along with each state it
            // renders.
            uiView.additionalViewUpdates = value
        }

    private val uiView = AmaliaPodcastSingleEmbedViewContent(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Must stay below the uiView declaration, since Kotlin runs initializers in order and uiView
     * would otherwise still be null here.
     */
    init {
        addView(uiView)
    }

    fun setMcId(mcId: String) {
        // Repeating the same id keeps the current view model and its collection instead of
        // rebuilding them.
        if (mcId == currentMcId) return
        currentMcId = mcId
        cleanup("New McId")
        setup()
    }

    private fun bindViewModel(viewModel: AmaliaPodcastSingleEmbedViewModel) {
        uiView.apply {
            setOnPlayPauseClickListener { viewModel.onPlayPausePressed() }
            setPodcastBookmarkClickListener { viewModel.togglePodcastBookmark() }

            observeUiState(viewModel)

            resetButtonShape()
            bindSeekbar(viewModel)
        }
    }

    private fun observeUiState(
        viewModel: AmaliaPodcastSingleEmbedViewModel
    ) {
        val hasJob = observeUiStateJob != null
        if (hasJob) return

        observeUiStateJob = observeUiStateScope.launch {
            viewModel.viewState.collect { uiView.updateViewState(it) }
        }
    }

    fun setup() {
        val mcId = currentMcId
        if (mcId == null) {
            log("Cannot create viewmodel - mcId is null")
            return
        }

        // Runs even when setup is called directly, so a previous view model is disposed before the
        // factory makes a new one.
        cleanup("Setup")

        viewModelFactory.create(mcId).also {
            viewModel = it
        }.let(::bindViewModel)
    }

    fun cleanup(reason: String) {
        observeUiStateJob?.cancel(CancellationException(reason))
        observeUiStateJob = null

        viewModel?.dispose()
        viewModel = null
    }
}
