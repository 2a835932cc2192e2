/*
 * Repeats a callback on a timer inside one coroutine, with a run count kept across pause and
 * resume. start launches the loop job, pause cancels it but keeps timesRun, and stop cancels it
 * and resets the count. job and timesRun are plain vars without locking, and the loop updates
 * timesRun on the scope's dispatcher.
 */
package nl.garnolin.mcdpg.amalia.util.kotlin.delaytask

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration

/**
 * Runs [task] after every [delay] while started, at most [maxTimes] times in all (for example a
 * tracking heartbeat every 10 seconds while content plays).
 */
class AmaliaDelayedLoopableTask internal constructor(
    private val scope: CoroutineScope,
    private val delay: Duration,
    private val maxTimes: Int,
    private val task: () -> Unit,
) {
    /**
     * The running loop; null before the first start and after pause.
     */
    private var job: Job? = null
    private var timesRun = 0

    /**
     * Starts the loop, or resumes a paused one with a full [delay] before the next run. Starting a
     * running loop, or one that already ran [maxTimes] times, does nothing.
     */
    fun start() {
        // With maxTimes 0 or less, nothing is ever launched.
        if (job?.isActive == true || timesRun >= maxTimes) return
        job = scope.launch {
            while (timesRun < maxTimes) {
                // The wait comes before each run, so the first run is one full delay after start,
                // and a resume after pause waits a full delay again.
                delay(delay)
                // Counted before task() runs, so a run that throws still counts. With maxTimes 3,
                // the loop ends after the third increment.
                timesRun++
                task()
            }
        }
    }

    /**
     * Stops running the task but keeps the count of runs, so [start] continues towards [maxTimes].
     */
    fun pause() {
        job?.cancel()
        job = null
    }

    /**
     * Stops running the task and resets the count of runs.
     */
    fun stop() {
        // Reuses pause to cancel the job, then resets the count so the next start runs maxTimes
        // times again.
        pause()
        timesRun = 0
    }

    /**
     * Creates tasks that run on [dispatcher].
     */
    class Factory(private val dispatcher: CoroutineDispatcher) {
        /**
         * Each task gets its own scope with a SupervisorJob, so one task failing or being
         * cancelled does not cancel the others.
         */
        fun create(
            delay: Duration,
            maxTimes: Int,
            task: () -> Unit,
        ): AmaliaDelayedLoopableTask =
            AmaliaDelayedLoopableTask(CoroutineScope(SupervisorJob() + dispatcher), delay, maxTimes, task)
    }
}
