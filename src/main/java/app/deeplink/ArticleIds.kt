/*
 * Pulls an article id out of a link path. The first match of the marker pattern wins, and no match
 * gives null.
 */
package app.deeplink

/**
 * Article ids in links: the id after a "~a" (or "~va") marker, e.g. "/regio/arnhem/brug-dicht~a1234abc/"
 * gives "1234abc".
 */
object ArticleIds {
    val extractor = Extractor(Regex("~v?a([a-zA-Z0-9]+)"))

    class Extractor(private val pattern: Regex) {
        fun extract(path: String): String? = pattern.find(path)?.groupValues?.getOrNull(1)
    }
}
