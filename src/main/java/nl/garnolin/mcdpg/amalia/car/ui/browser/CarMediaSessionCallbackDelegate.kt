/*
 * Adapter between the media library session callback and the car code. Roots come from
 * CarLibraryRootFactory, children from CarRouter, and search and item resolution from
 * AmaliaCarPlaybackPreparer. It holds no state of its own and passes each call straight through.
 */
package nl.garnolin.mcdpg.amalia.car.ui.browser

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaSession
import com.google.common.collect.ImmutableList
import nl.garnolin.mcdpg.amalia.car.ui.player.AmaliaCarPlaybackPreparer
import nl.garnolin.mcdpg.amalia.car.ui.router.CarRouter
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback.MediaSessionCallbackDelegate

/**
 * Answers the audio service's media library session for Android Auto: the root, the children of
 * every browsable id, voice search and the items to play.
 */
internal class CarMediaSessionCallbackDelegate(
    private val router: CarRouter,
    private val rootFactory: CarLibraryRootFactory,
    private val playbackPreparer: AmaliaCarPlaybackPreparer,
) : MediaSessionCallbackDelegate {
    override suspend fun resolveMediaItem(mediaItem: MediaItem): MediaItem? = playbackPreparer.resolve(mediaItem)

    /**
     * The router's list is always wrapped as a success with no params, so an empty list becomes a
     * successful empty result, not an error.
     */
    override suspend fun getChildren(parentId: String): LibraryResult<ImmutableList<MediaItem>> =
        LibraryResult.ofItemList(router.getChildren(parentId), null)

    override suspend fun getItemsFromQuery(query: String): List<MediaItem> = playbackPreparer.search(query)

    override suspend fun getLibraryRoot(browser: MediaSession.ControllerInfo): LibraryResult<MediaItem> =
        rootFactory.create(browser)
}
