package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

/**
 * Radio stream with fixed metadata; it is always available and has no fetch state.
 */
data class RadioMediaSource(
    val id: String,
    val stream: String,
    val thumbnail: String,
    val name: String
) : AudioAmaliaMediaSource(TYPE) {

    /**
     * The stream URL doubles as the id, so two stations with the same stream share an identifier.
     */
    class Factory {
        fun create(title: String, stream: String, poster: String): RadioMediaSource {
            return RadioMediaSource(
                id = stream,
                thumbnail = poster,
                stream = stream,
                name = title
            )
        }
    }

    companion object {
        const val TYPE: String = "radio"
        const val KEY_ID: String = "id"
        const val KEY_STREAM: String = "stream"
        const val KEY_THUMBNAIL: String = "thumbnail"
        const val KEY_TITLE: String = "title"
    }

    override fun getImageUrl(): String = thumbnail

    override fun getTitle(): String = name

    override fun getSubtitle(): String = ""

    /**
     * Prefix differs from the "rn:" scheme of other sources, e.g. "radio:<stream>".
     */
    override fun getUniqueIdentifier(): String = "radio:$id"

    override fun isMetaDataAvailable(): Boolean {
        return true
    }
}
