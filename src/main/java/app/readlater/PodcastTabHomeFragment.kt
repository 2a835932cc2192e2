/*
 * Hosts the Compose listen-later screen in a fragment, and a tapped episode starts the audio
 * player activity.
 */
package app.readlater

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.readlater.podcast.PodcastsBookmarksScreen
import nl.garnolin.mcdpg.amalia.audio.playback.intent.MCDPGAudioIntentFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode

/**
 * "My list" (`podcastTabHomeFragment`: the read-later and listen-later links, the profile menu's
 * list entry). The first commit holds only its podcast part, the listen-later list, so both links
 * show that; a tapped episode plays as a podcast link does.
 */
class PodcastTabHomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        ComposeView(requireContext()).apply {
            // Disposing with the view tree's lifecycle frees the composition when the fragment's
            // view is destroyed, so the next onCreateView builds a fresh one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The tap passes the episode's mcId, true and an Unknown playback mode to the
                // factory's podcast intent, and the activity is started from this fragment.
                PodcastsBookmarksScreen(onPodcastTap = { mcId ->
                    startActivity(MCDPGAudioIntentFactory.create().createPodcastIntent(mcId, true, MCDPGAudioPlayerPlaybackMode.Unknown))
                })
            }
        }
}
