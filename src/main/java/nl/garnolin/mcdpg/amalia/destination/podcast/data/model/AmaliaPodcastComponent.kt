package nl.garnolin.mcdpg.amalia.destination.podcast.data.model

/**
 * A component of a podcast page, such as its hero.
 */
public sealed interface AmaliaPodcastComponent
