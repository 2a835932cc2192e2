/*
 * A one-shot delay on the main thread that can be cancelled.
 */
package nl.garnolin.mcdpg.amalia.util.platform.timer

import android.os.Handler
import android.os.Looper

/**
 * Runs [action] once on the main thread after [delayMillis], unless [kill] is called first. The
 * timer starts when it is created.
 */
class KillableTimer(delayMillis: Long, private val action: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance because removeCallbacks matches by identity; calling kill after the
     * action has run, or twice, does nothing.
     */
    private val runnable = Runnable { action() }

    init {
        handler.postDelayed(runnable, delayMillis)
    }

    /**
     * Cancels the action if it has not run yet.
     */
    fun kill() {
        handler.removeCallbacks(runnable)
    }
}
