/*
 * Hosts the podcast destination's Compose UI inside a fragment, reading the route and theme type
 * from the arguments that MCDPGPodcastDestinationFactory writes.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.flow.emptyFlow
import nl.garnolin.mcdpg.amalia.destination.common.ui.MCDPGDestinationFragment
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.navigation.MCDPGPodcastDestinationRoute
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.theme.MCDPGPodcastDestinationThemeType
import nl.garnolin.mcdpg.amalia.util.platform.arguments.args

class MCDPGPodcastDestinationFragment : MCDPGDestinationFragment() {
    /**
     * Read through the args delegate under the same keys the factory writes into the bundle.
     */
    private val route: MCDPGPodcastDestinationRoute by args("ROUTE")
    private val themeType: MCDPGPodcastDestinationThemeType? by args("THEMETYPE")

    /**
     * Returns a ComposeView instead of an inflated layout, so the inflater and container go
     * unused; the composable gets the route, theme type and an onFinish callback bound to this
     * fragment's inherited onFinish.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        ComposeView(requireContext()).apply {
            setContent {
                // signInCompletableFlow receives an empty flow, so this fragment never delivers a
                // sign-in completion event.
                MCDPGPodcastDestination(
                    signInCompletableFlow = emptyFlow(),
                    route = route,
                    themeType = themeType,
                    onFinish = this@MCDPGPodcastDestinationFragment::onFinish,
                )
            }
        }
}
