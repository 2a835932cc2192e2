/*
 * Answers media session and library requests for the audio service. Browsing and search calls run
 * as coroutines on the I/O dispatcher and hand their results back through ListenableFutures, while
 * connection and custom commands answer on the calling thread. The delegate is looked up in the
 * registry on every access, so registering or removing one changes the very next request. Without
 * a delegate, library calls answer with errors or empty results. onSetMediaItems resolves the
 * queued items through the delegate and takes the start position from the fetcher when the
 * controller gives none.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback

import android.os.Bundle
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionError
import androidx.media3.session.SessionResult
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.MediaSessionAvailableCommandProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionHandler
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionSessionCommandMapper

/**
 * Session callback of the audio service. Browsing, search and item resolution go to the delegate
 * registered in [mediaCallbackDelegateRegistry] (e.g. Android Auto); custom commands (seek and
 * speed buttons) go to [customCommandHandler]; items set without a start position resume from the
 * progress [fetcher] finds.
 */
internal class DelegatedMediaLibrarySessionCallback(
    private val fetcher: MediaLibrarySessionProgressFetcher,
    private val mediaCallbackDelegateRegistry: MediaSessionCallbackDelegateRegistry,
    ioDispatcher: CoroutineDispatcher,
    private val customActionSessionCommandMapper: MediaCustomActionSessionCommandMapper,
    private val customCommandHandler: MediaCustomActionHandler,
    private val amaliaMediaSessionAvailableCommandProvider: MediaSessionAvailableCommandProvider,
) : MediaLibrarySession.Callback {

    /**
     * SupervisorJob keeps one failed request from cancelling the scope and, with it, every later
     * request.
     */
    private val coroutineScope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * A getter, not a stored value: onSetMediaItems reads it once per item, so a delegate change
     * in the middle of a call can resolve items differently.
     */
    private val delegate: MediaSessionCallbackDelegate?
        get() = mediaCallbackDelegateRegistry.delegate

    /**
     * runCatching turns any throw, cancellation included, into a failed future, so every launched
     * request completes its future.
     */
    private fun <T> future(block: suspend () -> T): ListenableFuture<T> {
        val future = SettableFuture.create<T>()
        coroutineScope.launch {
            runCatching { block() }
                .onSuccess { future.set(it) }
                .onFailure { future.setException(it) }
        }
        return future
    }

    /**
     * Every controller is accepted, and each gets the same sessionCommandsForAndroidAuto set.
     */
    override fun onConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
    ): MediaSession.ConnectionResult = MediaSession.ConnectionResult.AcceptedResultBuilder(session)
        .setAvailableSessionCommands(amaliaMediaSessionAvailableCommandProvider.sessionCommandsForAndroidAuto)
        .build()

    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle,
    ): ListenableFuture<SessionResult> {
        // A command the mapper doesn't know is refused without touching the player.
        val customAction = customActionSessionCommandMapper.fromSessionCommand(customCommand)
            ?: return Futures.immediateFuture(SessionResult(SessionError.ERROR_NOT_SUPPORTED))
        // Runs synchronously on the calling thread; success is reported whatever the handler does
        // with the player.
        customCommandHandler.handle(customAction, session.player)
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }

    override fun onGetLibraryRoot(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<MediaItem>> = future {
        // With no delegate this gives ERROR_NOT_SUPPORTED, while children and items give
        // ERROR_BAD_VALUE.
        delegate?.getLibraryRoot(browser) ?: LibraryResult.ofError(SessionError.ERROR_NOT_SUPPORTED)
    }

    override fun onGetChildren(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> = future {
        // page and pageSize are ignored, so the delegate's full child list comes back as one page.
        delegate?.getChildren(parentId) ?: LibraryResult.ofError(SessionError.ERROR_BAD_VALUE)
    }

    override fun onGetItem(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        mediaId: String,
    ): ListenableFuture<LibraryResult<MediaItem>> = future {
        // The delegate gets a bare item that carries only the requested id and must fill in the
        // rest.
        delegate?.resolveMediaItem(MediaItem.Builder().setMediaId(mediaId).build())
            ?.let { LibraryResult.ofItem(it, null) }
            ?: LibraryResult.ofError(SessionError.ERROR_BAD_VALUE)
    }

    override fun onSearch(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        query: String,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<Void>> = future {
        // Only the count is reported here; the browser then fetches the results through
        // onGetSearchResult, which runs the query again. Without a delegate the count is 0 and the
        // search still succeeds.
        val items = delegate?.getItemsFromQuery(query).orEmpty()
        session.notifySearchResultChanged(browser, query, items.size, params)
        LibraryResult.ofVoid()
    }

    override fun onGetSearchResult(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        query: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> = future {
        // Paging is ignored here, as in onGetChildren.
        LibraryResult.ofItemList(delegate?.getItemsFromQuery(query).orEmpty(), params)
    }

    override fun onSetMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long,
    ): ListenableFuture<MediaItemsWithStartPosition> = future {
        // Items the delegate can't resolve are queued as given, and so are all items when no
        // delegate is registered.
        val resolvedItems = mediaItems.map { delegate?.resolveMediaItem(it) ?: it }
        // An unset start index means the first item.
        val index = if (startIndex == C.INDEX_UNSET) 0 else startIndex
        // e.g. two items with index and position unset give index 0 and the position the fetcher
        // reports for the first item; an index past the end of the list gives 0. A given position
        // such as 30000 is used as is, even when saved progress exists.
        val position = if (startPositionMs == C.TIME_UNSET) {
            resolvedItems.getOrNull(index)?.let { fetcher.getExistingProgress(it) } ?: 0L
        } else {
            startPositionMs
        }
        MediaItemsWithStartPosition(resolvedItems, index, position)
    }
}
