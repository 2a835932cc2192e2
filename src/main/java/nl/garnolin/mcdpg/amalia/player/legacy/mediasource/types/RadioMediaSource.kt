/*
 * An audio source for a live radio stream whose metadata is all fixed at construction. It
 * therefore always reports metadata as available and has an empty subtitle.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

data class RadioMediaSource(
    val id: String,
    val stream: String,
    val thumbnail: String,
    val name: String
) : AudioAmaliaMediaSource(TYPE) {

    class Factory {
        /**
         * The stream also serves as id, so two stations with the same stream share one identifier.
         * Poster becomes thumbnail and title becomes name.
         */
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

    override val imageUrl: String get() = thumbnail

    override val title: String get() = name

    override val subtitle: String get() = ""

    /**
     * Uses a "radio:" prefix without the "rn:" that the other source types use.
     */
    override val uniqueIdentifier: String get() = "radio:$id"

    override val isMetaDataAvailable: Boolean get() {
        return true
    }
}
