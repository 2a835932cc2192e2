package nl.garnolin.mcdpg.amalia.destination.podcast.data.model

/**
 * Marker interface for podcast tile components.
 */
public sealed interface AmaliaPodcastTileComponent : AmaliaPodcastComponent
