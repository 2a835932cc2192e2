/*
 * Pairs a shared item's id with the content type name that tracking reports, "show" or "episode".
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.tracking

sealed class ShareContentType(open val id: String, val typeName: String) {
    data class Show(override val id: String) : ShareContentType(id, "show")
    data class Video(override val id: String) : ShareContentType(id, "episode")
}
