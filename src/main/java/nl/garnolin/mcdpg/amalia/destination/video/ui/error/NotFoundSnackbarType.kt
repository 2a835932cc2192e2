/*
 * Categories of missing content, each tied to its own not-found message.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.error

internal enum class NotFoundSnackbarType {
    Show,
    Playlist,
    Tag,
    Production,
    Misc
}
