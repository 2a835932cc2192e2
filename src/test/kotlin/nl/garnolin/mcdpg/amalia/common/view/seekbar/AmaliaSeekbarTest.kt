/*
 * Exercises AmaliaSeekbar laid out 200 px wide. It checks that progress is clamped to max, which
 * listener calls a touch drag produces, and that touches are ignored once user seeking is off.
 * Events are recorded as strings so the test can compare their order.
 */
package nl.garnolin.mcdpg.amalia.common.view.seekbar

import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import nl.garnolin.mcdpg.amalia.common.view.seekbar.listener.AmaliaSeekbarListener
import nl.garnolin.mcdpg.amalia.common.view.seekbar.listener.setListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmaliaSeekbarTest {

    private val events = mutableListOf<String>()
    private val seekbar = AmaliaSeekbar(ApplicationProvider.getApplicationContext()).apply {
        // An exact 200 px width makes touch x positions map onto progress: x 0 is 0 and x 200 is
        // the full max.
        measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), 0)
        layout(0, 0, 200, measuredHeight)
        setListener(object : AmaliaSeekbarListener {
            override fun onSeeking(progress: Long) { events += "seeking $progress" }
            override fun onSeekingStart() { events += "start" }
            override fun onSeekingStop(progress: Long) { events += "stop $progress" }
        })
    }

    private fun touch(action: Int, x: Float) {
        // Only the action and x vary; the y of 5 px and the zero times play no part in the
        // expected progress.
        seekbar.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 5f, 0))
    }

    @Test
    fun onlyUserDragsAreReportedAndProgressStaysWithinMax() {
        seekbar.max = 1000f
        // 5000 is above max 1000, so it is clamped to 1000; lowering max to 400 then pulls
        // progress down with it.
        seekbar.setProgress(5000f)
        assertEquals(1000L, seekbar.progress)
        seekbar.setMax(400L)
        assertEquals(400L, seekbar.progress)

        touch(MotionEvent.ACTION_DOWN, 0f)
        // Down at x 0 gives start and seeking 0. Up at x 200 gives seeking 400 and then stop 400,
        // since 200 px spans all of max 400.
        touch(MotionEvent.ACTION_UP, 200f)
        assertEquals(listOf("start", "seeking 0", "seeking 400", "stop 400"), events)

        events.clear()
        // With user seeking off, a touch must neither report events nor move progress from 400.
        seekbar.setUserSeekAble(false)
        touch(MotionEvent.ACTION_DOWN, 0f)
        assertEquals(emptyList<String>(), events)
        assertEquals(400L, seekbar.progress)
    }
}
