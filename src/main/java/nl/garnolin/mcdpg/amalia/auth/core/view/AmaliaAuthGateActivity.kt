/*
 * The gate carries two Parcelable extras: the content to check and the queue to run. onCreate
 * reads both, asks the provider inside lifecycleScope, and on an allowed answer starts
 * AmaliaLaunchIntentsActivity with the same queue. Every answer ends in finish, so the gate closes
 * once the provider has replied.
 */
package nl.garnolin.mcdpg.amalia.auth.core.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.AmaliaLaunchIntentsActivity
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthActionQueue
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import org.koin.core.component.inject

/**
 * Asks the host app's [MCDPGAuthProvider] whether the content may be played (the provider may show
 * its login or paywall) and runs the action queue only when the answer is allowed.
 */
public class AmaliaAuthGateActivity : AppCompatActivity(), AmaliaKoinComponent {

    public companion object {
        private const val ARG_AUTH_CONTENT = "authContent"
        private const val ARG_ACTION_QUEUE = "actionQueue"

        /**
         * Both extras must be set, because onCreate finishes at once when either is missing.
         */
        public fun newIntent(context: Context, authContent: MCDPGAuthContent, actionQueue: AmaliaAuthActionQueue): Intent =
            Intent(context, AmaliaAuthGateActivity::class.java).apply {
                putExtra(ARG_AUTH_CONTENT, authContent)
                putExtra(ARG_ACTION_QUEUE, actionQueue)
            }
    }

    private val authProvider: MCDPGAuthProvider by inject()
    private val monitor: Monitor by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val authContent = IntentCompat.getParcelableExtra(intent, ARG_AUTH_CONTENT, MCDPGAuthContent::class.java)
        val actionQueue = IntentCompat.getParcelableExtra(intent, ARG_ACTION_QUEUE, AmaliaAuthActionQueue::class.java)
        // Without both extras there is nothing to check or run, so the activity closes before
        // asking the provider.
        if (authContent == null || actionQueue == null) {
            finish()
            return
        }
        // The request suspends while the provider may show its own login or paywall, and
        // lifecycleScope ties the call to this activity's lifecycle.
        lifecycleScope.launch {
            // A Failure plays nothing; its exception only goes to Monitor for reporting.
            when (val response = authProvider.requestPlaybackAuthorisation(authContent)) {
                MCDPGAuthProviderResponse.Success.Allowed ->
                    startActivity(AmaliaLaunchIntentsActivity.newIntent(this@AmaliaAuthGateActivity, actionQueue))
                // Not allowed: the provider presents its own login or paywall; nothing is played.
                MCDPGAuthProviderResponse.Success.NotAllowed -> Unit
                is MCDPGAuthProviderResponse.Failure -> monitor.sendException(response.exception)
            }
            // finish runs after every branch, including the allowed one, because the queue now
            // lives in the launched activity.
            finish()
        }
    }
}
