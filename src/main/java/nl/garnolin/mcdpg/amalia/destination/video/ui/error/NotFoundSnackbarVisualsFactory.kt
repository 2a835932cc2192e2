/*
 * Builds not-found snackbar visuals by choosing a localized message for each missing-content type
 * and pairing it with a go-back label from the string provider.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.error

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider

internal class NotFoundSnackbarVisualsFactory(
    private val stringProvider: StringProvider
) {
    fun create(type: NotFoundSnackbarType): NotFoundSnackbarVisuals {
        // Tag and Misc share the generic page-not-found message, and Production uses the common
        // video-not-found string instead of a video-destination one.
        val stringKey = when (type) {
            NotFoundSnackbarType.Show -> StringKey.Destination.Video.Error.ShowNotFound
            NotFoundSnackbarType.Playlist -> StringKey.Destination.Video.Error.PlaylistNotFound
            NotFoundSnackbarType.Production -> StringKey.Common.Error.VideoNotFound
            NotFoundSnackbarType.Tag,
            NotFoundSnackbarType.Misc -> StringKey.Destination.Video.Error.PageNotFound
        }
        // Both strings are looked up on every call rather than cached.
        return NotFoundSnackbarVisuals(
            stringProvider.getString(stringKey),
            stringProvider.getString(StringKey.Common.Label.GoBack)
        )
    }
}
