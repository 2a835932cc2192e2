/*
 * Connects lazily to AudioPlayerService through a media3 MediaController and hands the connected
 * controller to callers. The first withController call builds the controller asynchronously from a
 * session token naming the service. Later calls reuse that same pending or completed future until
 * dispose releases it, after which the next call connects anew. Callbacks run on a direct
 * executor, so they run on whichever thread completes the future, or at once if it has already
 * completed.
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

internal class AmaliaMediaControllerProvider (
    private val context: Context,
    private val audioPlayerMonitor: AudioPlayerMonitor
) {

    private val sessionToken =
        SessionToken(context, ComponentName(context, AudioPlayerService::class.java))

    private var controllerFuture: ListenableFuture<MediaController>? = null
    private fun getNewOrExistingControllerFuture(): ListenableFuture<MediaController> {
        return controllerFuture.takeUnless { it == null } ?: MediaController.Builder(context, sessionToken).buildAsync()
            .also { controllerFuture = it }
    }

    /**
     * Clearing the field after releasing makes the next withController build a fresh connection
     * instead of reusing a released one.
     */
    fun dispose() {
        controllerFuture?.let { MediaController.releaseFuture(it) }
        controllerFuture = null
    }

    fun withController(onComplete: (MediaController) -> Unit) {
        getNewOrExistingControllerFuture().let { future ->
            future.addListener(
                {
                    try {
                        val controller = future.get()
                        onComplete(controller)
                    } catch (e: ExecutionException) {
                        // A failed connection surfaces as ExecutionException, and its cause
                        // separates a rejected session from other failures. In both cases
                        // onComplete is skipped and the error is reported as non-fatal.
                        val rootException = e.cause
                        if (rootException is SecurityException) {
                            log("AudioPlayerService rejected the session connection", e)
                        } else {
                            log("Failed to get Media controller", e)
                        }

                        audioPlayerMonitor.handleNonFatalError(e)
                    }
                },
                MoreExecutors.directExecutor()
            )
        }
    }
}
