/*
 * Declares suspending lookups that resolve a media item, list the children of a parent id, search
 * by query string and build the library root for a connecting browser. Every method except
 * getLibraryRoot may return null.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaSession
import com.google.common.collect.ImmutableList

internal interface MediaSessionCallbackDelegate {
    suspend fun resolveMediaItem(mediaItem: MediaItem): MediaItem?
    suspend fun getChildren(parentId: String): LibraryResult<ImmutableList<MediaItem>>?
    suspend fun getItemsFromQuery(query: String): List<MediaItem>?
    suspend fun getLibraryRoot(
        browser: MediaSession.ControllerInfo,
    ): LibraryResult<MediaItem>
}
