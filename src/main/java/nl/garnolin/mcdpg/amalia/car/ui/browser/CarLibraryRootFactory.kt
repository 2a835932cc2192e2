/*
 * Decides the browse root for each connecting controller. The caller's package name and uid go to
 * the package validator, and only a known caller gets a browsable, non-playable root item whose id
 * is CarRouteFactory.ROOT.
 */
package nl.garnolin.mcdpg.amalia.car.ui.browser

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionError
import nl.garnolin.mcdpg.amalia.car.ui.router.CarRouteFactory
import nl.garnolin.mcdpg.amalia.player.common.packagevalidator.MediaBrowserPackageValidator

/**
 * The root of the browse tree, given only to callers the package validator knows (Android Auto,
 * the system, this app); others are refused.
 */
internal class CarLibraryRootFactory(
    private val packageValidator: MediaBrowserPackageValidator,
) {
    fun create(browser: MediaSession.ControllerInfo): LibraryResult<MediaItem> {
        if (!packageValidator.isKnownCaller(browser.packageName, browser.uid)) {
            // Unknown callers get an error result with ERROR_PERMISSION_DENIED and no root item.
            return LibraryResult.ofError(SessionError.ERROR_PERMISSION_DENIED)
        }
        val root = MediaItem.Builder()
            .setMediaId(CarRouteFactory.ROOT)
            .setMediaMetadata(MediaMetadata.Builder().setIsBrowsable(true).setIsPlayable(false).build())
            .build()
        // No extra library params are returned with the root.
        return LibraryResult.ofItem(root, null)
    }
}
