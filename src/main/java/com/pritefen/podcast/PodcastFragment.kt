/*
 * Hosts the SDK podcast destination as a child fragment, and chooses its start route from the link
 * argument.
 */
package com.pritefen.podcast

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.pritefen.R
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.MCDPGPodcastDestinationFactory
import nl.garnolin.mcdpg.amalia.destination.podcast.ui.navigation.MCDPGPodcastDestinationRoute

/**
 * The podcast destination on the main screen: a link's series (/podcasts/{id}) opens on that series,
 * /podcasts and the podcasts tab on the podcast home.
 */
class PodcastFragment : Fragment(R.layout.fragment_podcast) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On recreation, the child fragment manager restores the destination itself, so it is not
        // replaced again.
        if (savedInstanceState != null) return
        // Takes the second path segment. "/podcasts/123" gives segments [podcasts, 123] and the id
        // "123"; "/podcasts" or no link gives null.
        val seriesId = arguments?.getString("deeplink_podcasts")?.let { Uri.parse(it).pathSegments.getOrNull(1) }
        // A null id opens the podcast home.
        val route = seriesId?.let { MCDPGPodcastDestinationRoute.Series(it) } ?: MCDPGPodcastDestinationRoute.home
        // commit is asynchronous, so the destination fragment is added after onViewCreated
        // returns.
        childFragmentManager.beginTransaction()
            .replace(R.id.podcast_destination, MCDPGPodcastDestinationFactory().createDestinationFragment(route))
            .commit()
    }
}
