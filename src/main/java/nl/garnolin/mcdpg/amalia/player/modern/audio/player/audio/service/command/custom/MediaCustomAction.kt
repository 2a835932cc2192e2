/*
 * Lists the custom actions by string id. fromId returns the first entry whose id matches, or null
 * when none does.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom

internal enum class MediaCustomAction(val id: String) {
    Forward("forward"),
    Rewind("rewind"),
    Speed("speed");

    companion object {
        val all = values()

        fun fromId(id: String): MediaCustomAction? = all.firstOrNull { it.id == id }
    }
}
