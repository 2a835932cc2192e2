/*
 * Runs a parcelled queue of auth actions and closes at once. onCreate reads the queue from the
 * Intent extra written by newIntent and passes each action, in list order, to run. run sends play
 * actions to a PlayAudioActionHandler and starts activities for StartIntent. finish is then called
 * on every path, so the activity shows nothing of its own.
 */
package nl.garnolin.mcdpg.amalia.auth.core.actionqueue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthAction
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthActionQueue
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.component.get

/**
 * Runs an [AmaliaAuthActionQueue] in order (play actions, then e.g. the player screen) and
 * finishes. Playback is started only through here or through the auth gate, which starts this
 * activity once the auth provider allows playback.
 */
public class AmaliaLaunchIntentsActivity : AppCompatActivity(), AmaliaKoinComponent {

    public companion object {
        private const val ARG_ACTION_QUEUE = "actionQueue"

        /**
         * The queue travels as a Parcelable extra under ARG_ACTION_QUEUE, the same key onCreate
         * reads back.
         */
        public fun newIntent(context: Context, actionQueue: AmaliaAuthActionQueue): Intent =
            Intent(context, AmaliaLaunchIntentsActivity::class.java).apply {
                putExtra(ARG_ACTION_QUEUE, actionQueue)
            }
    }

    /**
     * The handler is built from Koin on first use, with the I/O and main dispatchers picked by
     * qualifier, so a queue holding only StartIntent actions never builds it.
     */
    private val playAudioActionHandler: PlayAudioActionHandler by lazy {
        PlayAudioActionHandler(
            podcastIntentResolver = get(),
            articleAudioRepository = get(),
            articleAudioMapper = get(),
            ioDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
            mainDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            playerCoordinator = get(),
            resolverTracking = PlayAudioActionResolverTracking(get(), get()),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start runs the queue; a re-created activity must not play again.
        if (savedInstanceState == null) {
            // A missing extra gives null, and the null checks then skip the loop, so no action
            // runs.
            IntentCompat.getParcelableExtra(intent, ARG_ACTION_QUEUE, AmaliaAuthActionQueue::class.java)
                ?.actions
                ?.forEach(::run)
        }
        finish()
    }

    private fun run(action: AmaliaAuthAction) {
        when (action) {
            is AmaliaAuthAction.PlayArticleAudio -> playAudioActionHandler.handleArticleAudio(action)
            is AmaliaAuthAction.PlayPodcast -> playAudioActionHandler.handlePodcast(action)
            is AmaliaAuthAction.PlayRadio -> playAudioActionHandler.handleRadio(action)
            is AmaliaAuthAction.StartIntent -> when (action.type) {
                // Type has only Activity, so every StartIntent goes to startActivity. For example,
                // a queue of PlayArticleAudio then StartIntent plays the article and then opens
                // that intent's screen.
                AmaliaAuthAction.StartIntent.Type.Activity -> startActivity(action.intent)
            }
        }
    }
}
