/*
 * Pins an activity's requested orientation while observing, and turns OrientationEventListener
 * angles into portrait or landscape readings. Each reading goes to onDeviceOrientationChanged,
 * which arms once the device is seen in the locked orientation and runs the effect on the first
 * opposite reading, then disarms. startObserving and stopObserving are called from onResume and
 * onPause, and stopObserving puts back the orientation the activity requested before.
 */
package nl.garnolin.mcdpg.amalia.util.platform.orientation

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * Locks an activity to [lockOrientation] while observing, and watches how the device is held. Once
 * the device has been held in the locked orientation, turning it to the other one runs
 * [afterLockEffect] (for example: rotating a portrait player to landscape opens fullscreen, and
 * rotating a landscape fullscreen player back to portrait closes it). Entering a landscape lock
 * while the device is still upright therefore does not run the effect straight away.
 *
 * As a lifecycle observer it observes while its owner is resumed.
 */
class OrientationLocker private constructor(
    activity: Activity,
    private val lockOrientation: LockOrientation,
    private val afterLockEffect: () -> Unit,
) : DefaultLifecycleObserver {

    /**
     * The orientations a screen can be locked to.
     */
    enum class LockOrientation(internal val requestedOrientation: Int) {
        Portrait(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
        Landscape(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE),
    }

    /**
     * Weak, so the locker does not keep the activity alive; once the reference is cleared,
     * startObserving returns without observing and stopObserving only disables the listener.
     */
    private val activityRef = WeakReference(activity)
    private var isObserving = false
    private var orientationBeforeLock: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    private var hasBeenHeldInLockOrientation = false

    private val orientationListener = object : OrientationEventListener(activity.applicationContext) {
        override fun onOrientationChanged(degrees: Int) {
            // Angles between the bands give null and end the call here, so a device tilted at 45
            // degrees neither arms nor fires.
            onDeviceOrientationChanged(degrees.toLockOrientation() ?: return)
        }
    }

    /**
     * Locks the activity and starts watching the device; observing twice has no further effect.
     */
    fun startObserving() {
        if (isObserving) return
        val activity = activityRef.get() ?: return
        isObserving = true
        // Disarmed on every start, so after each resume the locked orientation must be seen again
        // before a turn can run the effect.
        hasBeenHeldInLockOrientation = false
        // Saved before the next line overwrites it; stopObserving writes it back.
        orientationBeforeLock = activity.requestedOrientation
        activity.requestedOrientation = lockOrientation.requestedOrientation
        orientationListener.enable()
    }

    /**
     * Stops watching the device and gives the activity back the orientation it had before.
     */
    fun stopObserving() {
        if (!isObserving) return
        isObserving = false
        orientationListener.disable()
        activityRef.get()?.requestedOrientation = orientationBeforeLock
    }

    override fun onResume(owner: LifecycleOwner) {
        startObserving()
    }

    override fun onPause(owner: LifecycleOwner) {
        stopObserving()
    }

    internal fun onDeviceOrientationChanged(deviceOrientation: LockOrientation) {
        if (deviceOrientation == lockOrientation) {
            hasBeenHeldInLockOrientation = true
        } else if (hasBeenHeldInLockOrientation) {
            // One turn fires once: with a portrait lock, a reading of 0 degrees arms, 90 fires,
            // and further landscape readings do nothing until portrait is seen again.
            hasBeenHeldInLockOrientation = false
            afterLockEffect()
        }
    }

    /**
     * Within 30 degrees of upright or upside down counts as portrait, within 30 degrees of either
     * side as landscape; angles in between (and an unknown angle) count as neither.
     */
    private fun Int.toLockOrientation(): LockOrientation? = when {
        // Must come first: the unknown value is negative, so it would otherwise pass this <= 30
        // and count as portrait.
        this == OrientationEventListener.ORIENTATION_UNKNOWN -> null
        this <= 30 || this >= 330 || this in 150..210 -> LockOrientation.Portrait
        this in 60..120 || this in 240..300 -> LockOrientation.Landscape
        else -> null
    }

    class Factory {
        fun create(
            activity: Activity,
            lockOrientation: LockOrientation,
            afterLockEffect: () -> Unit,
        ): OrientationLocker = OrientationLocker(activity, lockOrientation, afterLockEffect)
    }
}
