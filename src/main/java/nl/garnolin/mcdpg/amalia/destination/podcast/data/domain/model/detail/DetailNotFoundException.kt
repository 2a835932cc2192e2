/*
 * Exception raised when no podcast destination detail matches an id.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.data.domain.model.detail

/**
 * The id is kept only inside the message text, not as a property.
 */
class DetailNotFoundException(
    id: String,
) : Exception("Podcast Destination Detail '$id' not found")
