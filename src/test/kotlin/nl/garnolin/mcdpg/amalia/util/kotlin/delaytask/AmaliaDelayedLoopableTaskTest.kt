/*
 * Drives a loopable task on Dispatchers.Main that fires every 10 s for at most 3 runs, by
 * advancing Robolectric's main looper. Pausing keeps the count: 25 s gives 2 runs, 30 s paused
 * gives none, and after restarting, 60 s adds only the third run before the task ends.
 */
package nl.garnolin.mcdpg.amalia.util.kotlin.delaytask

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class AmaliaDelayedLoopableTaskTest {
    private var runs = 0
    private val task = AmaliaDelayedLoopableTask.Factory(Dispatchers.Main).create(10.seconds, maxTimes = 3) { runs++ }

    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))

    @Test
    fun pauseKeepsTheCountAndTheLoopEndsAtMaxTimes() {
        task.start()
        advance(25)
        task.pause()
        advance(30)
        assertEquals(2, runs)

        task.start()
        advance(60)
        assertEquals(3, runs)
    }

    @Test
    fun stopResetsTheCount() {
        task.start()
        advance(35)
        task.stop()
        task.start()
        advance(20)
        assertEquals(5, runs)
    }
}
