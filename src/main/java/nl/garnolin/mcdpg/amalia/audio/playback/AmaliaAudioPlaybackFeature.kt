package nl.garnolin.mcdpg.amalia.audio.playback

import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeature

/**
 * [AmaliaAudioPlaybackFeature] provides common application features specifically tailored for
 * Amalia Audio Playback, ensuring modularity and extensibility of (optional) features based on
 * diverse use-case requirements.
 *
 * [AmaliaAudioPlaybackFeature] implements [AmaliaModuleFeature], ensuring a standardised
 * and consistent approach to feature management within the Amalia Audio Playback module context.
 */
public enum class AmaliaAudioPlaybackFeature : AmaliaModuleFeature {
    /**
     * Share is the only feature entry, so any other optional capability needs a new constant here
     * before a module can check it.
     */
    Share,
    Favorite,
}
