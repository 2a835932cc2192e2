package nl.garnolin.mcdpg.amalia.destination.podcast.data

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * The settings for the data layer of the podcast destination.
 */
public data class AmaliaDestinationPodcastDataSettings(

    /**
     * The page size when asking for more episodes from a podcast.
     */
    public val podcastEpisodePageSize: Int,
) : AmaliaModuleSettings {

    @AmaliaModuleDsl
    public class Builder {

        /**
         * The page size when asking for more episodes from a podcast.
         */
        public var podcastEpisodePageSize: Int = DEFAULT_PODCAST_EPISODE_PAGE_SIZE

        /**
         * Copies the current page size into an immutable settings instance; later changes to the
         * builder do not affect instances already built.
         */
        public fun build(): AmaliaDestinationPodcastDataSettings = AmaliaDestinationPodcastDataSettings(
            podcastEpisodePageSize = podcastEpisodePageSize,
        )
    }

    public companion object {
        /**
         * Used when the builder's page size is left unset: fifteen episodes per request.
         */
        private const val DEFAULT_PODCAST_EPISODE_PAGE_SIZE = 15
    }
}
