/*
 * Hosts a Compose video screen inside a fragment and connects it to navigation. The screen
 * receives the fragment arguments, a stream of back-press events and a callback that navigates up.
 * The host calls onBackRequested, which emits into backEvents for the screen to collect. The
 * screen decides when to call onBack, which pops the navigation stack.
 */
package com.pritefen.video

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pritefen.mcdpg.McdpgScreen
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import navigation.BaseArticleFragment

class VideoFragment : Fragment(), BaseArticleFragment {
    /**
     * With replay 0, a collector that starts late misses earlier presses. One extra buffer slot
     * with DROP_OLDEST means tryEmit never fails, and only the latest press waits if nothing is
     * collecting.
     */
    private val backEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // The composition is disposed along with the fragment's view lifecycle, not when the
            // view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                McdpgScreen(
                    arguments = arguments,
                    backEvents = backEvents,
                    onBack = ::onBack,
                )
            }
            // Runs on every onCreateView, so the event is sent again each time the view is
            // recreated, such as on return from the back stack.
            AnalyticsTracker.trackEvent("video_destination_opened", hashMapOf())
        }
    }

    private fun onBack() {
        findNavController().navigateUp()
    }

    override fun onBackRequested() {
        backEvents.tryEmit(Unit)
    }
}
