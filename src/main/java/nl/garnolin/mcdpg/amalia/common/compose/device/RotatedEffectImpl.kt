/*
 * Binds an OrientationLocker to Compose's remember lifecycle: remembering starts it and registers
 * it with the activity lifecycle; forgetting or abandoning stops and unregisters it.
 */
package nl.garnolin.mcdpg.amalia.common.compose.device

import androidx.activity.ComponentActivity
import androidx.compose.runtime.RememberObserver
import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference
import nl.garnolin.mcdpg.amalia.util.platform.orientation.OrientationLocker

internal class RotatedEffectImpl(
    activity: ComponentActivity,
    lockOrientation: OrientationLocker.LockOrientation,
    effect: () -> Unit,
) : RememberObserver {

    // Held weakly so the remembered effect does not keep the activity alive.
    private val activityRef: WeakReference<ComponentActivity> = WeakReference(activity)
    /**
     * The locker is built eagerly in the constructor, so it exists even if this instance is
     * abandoned before being remembered.
     */
    private val orientationLocker: OrientationLocker = OrientationLocker.Factory().create(
        activity = activity,
        lockOrientation = lockOrientation,
        afterLockEffect = effect,
    )
    /**
     * Null after the activity is collected, in which case observer registration and removal are
     * skipped.
     */
    private val lifecycle: Lifecycle?
        get() = activityRef.get()?.lifecycle

    private fun cleanup() {
        orientationLocker.stopObserving()
        lifecycle?.removeObserver(orientationLocker)
    }

    override fun onAbandoned() {
        cleanup()
    }

    override fun onForgotten() {
        cleanup()
    }

    override fun onRemembered() {
        orientationLocker.startObserving()
        lifecycle?.addObserver(orientationLocker)
    }
}
