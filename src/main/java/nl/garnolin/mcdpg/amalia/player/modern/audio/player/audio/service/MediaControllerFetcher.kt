/*
 * Opens at most one asynchronous Media3 controller connection to AudioPlayerService at a time and
 * hands the connected controller to callbacks. fetchController reuses the cached future, so every
 * call made before the connection finishes waits on that same future. dispose releases the future
 * and clears the cache, so the next fetch starts a new connection. Failures are logged and passed
 * to the monitor, and the callback is not run.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service

import android.content.ComponentName
import android.content.Context
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.ExecutionException
import nl.garnolin.mcdpg.amalia.player.modern.audio.error.crashlytics.AudioPlayerMonitor
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class MediaControllerFetcher(
    private val context: Context,
    private val audioPlayerMonitor: AudioPlayerMonitor
) {

    /**
     * The token targets AudioPlayerService in this app's own package and is built once for each
     * fetcher.
     */
    private val sessionToken = SessionToken(context, ComponentName(context, AudioPlayerService::class.java))
    private var controllerFuture: ListenableFuture<MediaController>? = null

    private fun getNewOrExistingControllerFuture(): ListenableFuture<MediaController> {
        return controllerFuture ?: MediaController
            .Builder(context, sessionToken)
            .buildAsync().also { controllerFuture = it }
    }

    fun dispose() {
        controllerFuture?.let(MediaController::releaseFuture)
        controllerFuture = null
    }

    fun fetchController(onComplete: MediaController.() -> Unit) {
        val future = getNewOrExistingControllerFuture()

        future.addListener({
            try {
                // The listener runs only after the future has completed, so get() does not block
                // here. The direct executor runs the callback on the thread that completed the
                // future.
                future.get()!!.onComplete()
            } catch (e: ExecutionException) {
                if (e.cause is SecurityException) {
                    log("AudioPlayerService rejected the session connection", throwable = e)
                } else {
                    log("Failed to get Media controller", throwable = e)
                }
                audioPlayerMonitor.handleNonFatalError(e)
            }
        }, MoreExecutors.directExecutor())
    }
}
