/*
 * After register, currentActivity tracks the most recently set-up activity. Destroying an older
 * activity leaves the newer one current, and destroying the last one clears it to null.
 * withActivity ran its callback before returning, with the current activity.
 */
package nl.garnolin.mcdpg.amalia.util.platform.lifecycle

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmaliaLifecycleTest {

    @Test
    fun followsTheCurrentActivityUntilItIsDestroyed() {
        AmaliaLifecycle.register(ApplicationProvider.getApplicationContext())
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(second.get(), AmaliaLifecycle.currentActivity.get())

        first.pause().stop().destroy()
        var seen: Activity? = null
        AmaliaLifecycle.withActivity { seen = it }
        assertSame(second.get(), seen)

        second.pause().stop().destroy()
        assertNull(AmaliaLifecycle.currentActivity.get())
    }
}
