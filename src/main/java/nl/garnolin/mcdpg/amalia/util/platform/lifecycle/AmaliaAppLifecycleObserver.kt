package nl.garnolin.mcdpg.amalia.util.platform.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Extended lifecycle observer that gives simplified access to the current foreground state of the application.
 */
public class AmaliaAppLifecycleObserver private constructor() : DefaultLifecycleObserver {

    /**
     * Foreground state exposed as a stateflow for observation
     */
    private val mutableOnForegroundState = MutableStateFlow(false)
    /**
     * Read-only view of the state. It starts as false until the first onStart arrives.
     */
    public val onForegroundState: StateFlow<Boolean> = mutableOnForegroundState.asStateFlow()

    /**
     * Flag the app as in the foreground as soon as it becomes visible.
     */
    override fun onStart(owner: LifecycleOwner) {
        // Only flips state. A stop followed by a start emits false and then true, while repeated
        // equal values are not re-emitted.
        mutableOnForegroundState.value = true
    }

    /**
     * Flag the app as in the background as soon as it becomes invisible.
     */
    override fun onStop(owner: LifecycleOwner) {
        mutableOnForegroundState.value = false
    }

    public companion object {

        /**
         * Fast and thread safe access the singleton instance of the observer
         */
        @Volatile
        private var cachedInstance: AmaliaAppLifecycleObserver? = null
        public val instance: AmaliaAppLifecycleObserver get() {
            // Double-checked locking. The volatile read skips the lock once the instance is set,
            // and the second check inside the lock stops two threads from each creating an
            // instance.
            return cachedInstance ?: synchronized(this) {
                cachedInstance ?: AmaliaAppLifecycleObserver().also { cachedInstance = it }
            }
        }
    }
}
