/*
 * Binds an OrientationLocker to compose's remember lifecycle: onRemembered starts it and adds it
 * to the activity lifecycle, while onForgotten or onAbandoned stops it and removes it.
 */
package nl.garnolin.mcdpg.amalia.destination.common.ui.device.orientation

import androidx.activity.ComponentActivity
import androidx.compose.runtime.RememberObserver
import java.lang.ref.WeakReference
import nl.garnolin.mcdpg.amalia.util.platform.orientation.OrientationLocker

class RotatedEffectImpl(
    activity: ComponentActivity,
    lockOrientation: OrientationLocker.LockOrientation,
    effect: () -> Unit
) : RememberObserver {

    /**
     * Held weakly so this observer does not keep the activity alive; lifecycle calls are skipped
     * once it is collected.
     */
    private val activityRef = WeakReference(activity)

    private val orientationLocker: OrientationLocker =
        OrientationLocker.Factory().create(activity, lockOrientation, effect)

    override fun onAbandoned() {
        cleanup()
    }

    override fun onForgotten() {
        cleanup()
    }

    override fun onRemembered() {
        orientationLocker.startObserving()

        getLifecycle()?.addObserver(orientationLocker)
    }

    private fun cleanup() {
        orientationLocker.stopObserving()

        getLifecycle()?.removeObserver(orientationLocker)
    }

    private fun getLifecycle() = activityRef.get()?.lifecycle
}
