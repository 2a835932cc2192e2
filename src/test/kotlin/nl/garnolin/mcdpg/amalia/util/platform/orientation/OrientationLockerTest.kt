/*
 * A locker for Landscape requests SENSOR_LANDSCAPE when observing starts and asks for UNSPECIFIED
 * when it stops. Device readings are fed in directly. The effect fires only on a Portrait reading
 * that follows a Landscape one, so an initial Portrait reading or a repeated Portrait reading adds
 * nothing.
 */
package nl.garnolin.mcdpg.amalia.util.platform.orientation

import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrientationLockerTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private var effects = 0
    private val locker = OrientationLocker.Factory().create(activity, OrientationLocker.LockOrientation.Landscape) { effects++ }

    @Test
    fun turningAwayRunsTheEffectOnlyAfterTheDeviceWasHeldInTheLockedOrientation() {
        locker.startObserving()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)

        // No Landscape reading has been seen yet, so turning to Portrait does not fire.
        locker.onDeviceOrientationChanged(OrientationLocker.LockOrientation.Portrait)
        assertEquals(0, effects)

        locker.onDeviceOrientationChanged(OrientationLocker.LockOrientation.Landscape)
        locker.onDeviceOrientationChanged(OrientationLocker.LockOrientation.Portrait)
        // This second Portrait follows a Portrait reading, so the count stays at 1.
        locker.onDeviceOrientationChanged(OrientationLocker.LockOrientation.Portrait)
        assertEquals(1, effects)

        locker.stopObserving()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
    }
}
