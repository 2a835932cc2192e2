/*
 * Remembers a RotatedEffectImpl for the context's activity; lockOrientation and effect are
 * captured only when it is created, not tracked as keys.
 */
package nl.garnolin.mcdpg.amalia.common.compose.device

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import nl.garnolin.mcdpg.amalia.util.platform.ext.requireComponentActivity
import nl.garnolin.mcdpg.amalia.util.platform.orientation.OrientationLocker

@Composable
fun RotatedEffect(
    vararg keys: Any?,
    context: Context = LocalContext.current,
    lockOrientation: OrientationLocker.LockOrientation,
    effect: () -> Unit,
) {
    // Changing the context or any key forgets the old instance, running its cleanup, then builds
    // another.
    remember(context, *keys) {
        RotatedEffectImpl(
            activity = context.requireComponentActivity(),
            lockOrientation = lockOrientation,
            effect = effect,
        )
    }
}
