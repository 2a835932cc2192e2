/*
 * Builds the one placeholder row that a car browse list shows when its children cannot be fetched;
 * its title is the short network error text from the string provider.
 */
package nl.garnolin.mcdpg.amalia.car.ui.mediaitem

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import nl.garnolin.mcdpg.amalia.assets.AmaliaResourceProvider
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider

/**
 * The single row shown in place of a list that could not be loaded; it can be neither browsed nor
 * played.
 */
class ErrorMediaItemFactory(
    private val stringProvider: StringProvider,
    private val resourceProvider: AmaliaResourceProvider,
) {
    fun create(): MediaItem = MediaItem.Builder()
        .setMediaId(ERROR_MEDIA_ID)
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(stringProvider(StringKey.Common.Error.NetworkShort))
                .setIsBrowsable(false)
                .setIsPlayable(false)
                .build()
        )
        .build()

    private companion object {
        // This is not a browse route: "/error" has the single segment "error", so the router
        // answers it with another error row and the source factory answers it with null.
        const val ERROR_MEDIA_ID = "/error"
    }
}
