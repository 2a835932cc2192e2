/*
 * Forwards the host lifecycle's pause and destroy events to callbacks supplied by the caller. The
 * observer stays registered only while this call is in composition.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

@Composable
internal fun VideoLifecycleEffect(
    onPause: () -> Unit = { },
    onDestroy: () -> Unit = { }
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner and both callbacks, so a change to any of them disposes the old observer
    // and registers a new one with the current lambdas.
    DisposableEffect(lifecycleOwner, onPause, onDestroy) {
        val observer =
            object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    onPause()
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    onDestroy()
                }
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops events from reaching callbacks after this
        // composable leaves composition or its keys change.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
