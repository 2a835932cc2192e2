/*
 * Feature flags the host can pass in through the UI module's featureProvider.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui

import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeature

/**
 * Optional podcast UI capabilities that a host can switch on or off as module features.
 */
enum class MCDPGDestinationPodcastUiFeature : AmaliaModuleFeature {
    Bookmark,
    Favourites,
}
