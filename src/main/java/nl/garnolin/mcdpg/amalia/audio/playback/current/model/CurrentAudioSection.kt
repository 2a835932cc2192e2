package nl.garnolin.mcdpg.amalia.audio.playback.current.model

/** A section of the current audio view. */
enum class CurrentAudioSection {
    /**
     * Shows the currently playing item with its thumbnail.
     */
    Main,

    /**
     * Shows the list of upcoming items in the queue.
     */
    Queue,
}
