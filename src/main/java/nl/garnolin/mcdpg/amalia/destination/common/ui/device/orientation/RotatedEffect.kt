/*
 * Composable that ties an OrientationLocker to the composition by remembering one
 * RotatedEffectImpl, whose remember callbacks start and stop the locker.
 */
package nl.garnolin.mcdpg.amalia.destination.common.ui.device.orientation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import nl.garnolin.mcdpg.amalia.util.platform.ext.requireComponentActivity
import nl.garnolin.mcdpg.amalia.util.platform.orientation.OrientationLocker

@Composable
fun RotatedEffect(
    context: Context = LocalContext.current,
    lockOrientation: OrientationLocker.LockOrientation,
    effect: () -> Unit
) {
    // The remembered observer starts and stops the orientation locker with the composition
    remember(context) {
        // Keyed only on context, so a new lockOrientation or effect alone keeps the earlier locker
        // and callback.
        RotatedEffectImpl(context.requireComponentActivity(), lockOrientation, effect)
    }
}
