package nl.garnolin.mcdpg.amalia.model.subtitles

import kotlinx.serialization.Serializable
import nl.garnolin.mcdpg.amalia.model.Emittable

/**
 * A simple type for defining a subtitles object.
 * A subtitles object is a mapping from a subtitle id (e.g. `"a"`, `"ned"`, `"1"`, `"S1234"`) to a subtitle title (e.g. `"English"`, `"Nederlands"` , `"S1234"`).
 */
@Serializable
class Subtitles :
    HashMap<String, String>(),
    Emittable {
    /**
     * The cast only changes the static type; the map itself is returned, so callers that mutate
     * the result mutate these subtitles.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toMap(): HashMap<String, Any?> {
        // Entries are String to String, so reading them back as Any? cannot fail at runtime.
        return this as HashMap<String, Any?>
    }
}
