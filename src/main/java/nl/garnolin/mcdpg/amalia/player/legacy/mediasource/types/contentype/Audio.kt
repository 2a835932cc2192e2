package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.contentype

/**
 * Represents an audio content type.
 */
class Audio : ContentType {
    /**
     * The type of the content.
     *
     * This value indicates that the content is of type "audio".
     */
    override val type: String get() = "audio"
}
