package nl.garnolin.mcdpg.amalia.player.legacy.mediasource

import nl.garnolin.mcdpg.amalia.model.Stream

/**
 * Picks a stream, preferring adaptive streams, then streams with quality 'auto', followed by progressive streams
 * with quality '720p', '540p', '480p', '360p' and '1080p' in that order, falling back to the first stream.
 */
internal class StreamPicker(val streams: List<Stream>) {

    /**
     * Predicates are tried in order, each scanning the whole list, so predicate order outranks
     * list order.
     */
    private fun <T> Iterable<T>.firstInOrderOfPreferenceOrNull(vararg predicates: (T) -> Boolean): T? {
        predicates.forEach {
            val item = firstOrNull(it)
            if (item != null) {
                return item
            }
        }
        return null
    }

    fun pick(): Stream? {
        // This guard is required because streams.first() below throws on an empty list.
        if (streams.isEmpty()) return null

        // For example, [progressive 1080p, progressive 360p] yields 360p, and any adaptive stream
        // beats both.
        return streams.firstInOrderOfPreferenceOrNull(
            { it.type == "adaptive" },
            { it.quality == "auto" }
        ) ?: streams.filter { it.type == "progressive" }.firstInOrderOfPreferenceOrNull(
            { it.quality == "720p" },
            { it.quality == "540p" },
            { it.quality == "480p" },
            { it.quality == "360p" },
            { it.quality == "1080p" }
        ) ?: streams.first()
    }
}
