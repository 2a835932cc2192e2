/*
 * Acts as a short-lived bridge screen that turns a podcast id into the auth gate. It fetches the
 * podcast's auth content on the IO dispatcher and hands it, with the action queue it received, to
 * AmaliaAuthGateActivity. On failure it logs the error and shows a toast instead. Both outcomes
 * finish this activity, and stopping it cancels the load. Callers should build the intent with
 * newIntent so the extra keys match what the lazy properties read.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import nl.garnolin.mcdpg.amalia.audio.playback.R
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthActionQueue
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAudioAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.view.AmaliaAuthGateActivity
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.platform.logging.log
import org.koin.core.component.inject

class PodcastAuthGateActivity : AppCompatActivity(R.layout.mcdpg_activity_podcast_for_auth_gate_resolver), AmaliaKoinComponent {

    companion object {
        /**
         * Half a second: the spinner is hidden for this long after onCreate, so fast loads never
         * show it.
         */
        private val SPINNER_DELAY = 0.5.toDuration(DurationUnit.SECONDS)

        fun newIntent(context: Context, podcastId: String, actionQueue: AmaliaAuthActionQueue): Intent =
            Intent(context, PodcastAuthGateActivity::class.java).apply {
                putExtra(Arg.podcastId, podcastId)
                putExtra(Arg.actionQueue, actionQueue)
            }
    }

    private object Arg {
        const val podcastId = "podcastIntent"
        const val actionQueue = "actionQueue"
    }

    /**
     * Read lazily on first use, which happens inside the IO block in onCreate. A missing bundle,
     * or a value of another type under the key, becomes an IllegalArgumentException.
     */
    private val podcastId: String by lazy {
        val extras = intent?.extras ?: throw IllegalArgumentException("No arguments passed")
        try {
            extras.get(Arg.podcastId) as String
        } catch (e: ClassCastException) {
            throw IllegalArgumentException("${Arg.podcastId} argument is required.")
        }
    }

    private val actionQueue: AmaliaAuthActionQueue by lazy {
        val extras = intent?.extras ?: throw IllegalArgumentException("No arguments passed")
        try {
            extras.get(Arg.actionQueue) as AmaliaAuthActionQueue
        } catch (e: ClassCastException) {
            throw IllegalArgumentException("${Arg.actionQueue} argument is required.")
        }
    }

    private val getAuthPodcastContent: AmaliaGetAuthPodcastContentUsecase by inject()
    private val toastFactory: PodcastAuthGateToastFactory by inject()

    private val loadingIndicator: ProgressBar by lazy { findViewById<ProgressBar>(R.id.loading_indicator) }

    private val mainDispatcher: CoroutineDispatcher by inject(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher)
    private val ioDispatcher: CoroutineDispatcher by inject(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher)

    /**
     * Each access builds a fresh scope, so the load job is kept in job to allow cancelling it.
     */
    private val main get() = CoroutineScope(mainDispatcher)

    private var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showLoadingIndicator()

        // Both branches end in close(), so the activity never stays open once the result arrives.
        job = main.launch {
            when (val result = withContext(ioDispatcher) { getAuthPodcastContent(podcastId) }) {
                is AmaliaResult.Success -> launchAuthGate(result.value)
                is AmaliaResult.Failure -> handleError(result.e)
            }
        }
    }

    /**
     * Any stop finishes this screen and cancels a pending load. That stop includes the one caused
     * by the auth gate covering it.
     */
    override fun onStop() {
        close()
        super.onStop()
    }

    private fun close() {
        job?.cancel()
        // close() can run twice, first from a result branch and again from the onStop that
        // follows, so finish() is only called once.
        if (!isFinishing) finish()
    }

    private fun createAuthGateIntent(authContent: MCDPGAudioAuthContent.Podcast): Intent =
        AmaliaAuthGateActivity.newIntent(this, authContent, actionQueue)

    private fun handleError(e: Throwable) {
        log("Getting a podcast id from: $podcastId failed: $e")

        close()
        toastFactory.createFrom(e).show()
    }

    private fun launchAuthGate(authContent: MCDPGAudioAuthContent.Podcast) {
        // The gate starts before close() cancels the job and finishes this screen.
        startActivity(createAuthGateIntent(authContent))

        close()
    }

    // The spinner only appears once loading has taken longer than SPINNER_DELAY.
    private fun showLoadingIndicator() {
        main.launch {
            delay(SPINNER_DELAY)
            loadingIndicator.visibility = View.VISIBLE
        }
    }
}
