/*
 * Shows a pooled Android view inside Compose. One wrapper FrameLayout is remembered for the
 * composition. Whenever the key changes, the previous embedded view is detached and returned to
 * the pool, and a view for the new key is borrowed and attached. On disposal, the dispose callback
 * runs and the current embed goes back to the pool.
 */
package nl.garnolin.mcdpg.amalia.common.compose.embedwrapper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.NoOpUpdate
import nl.garnolin.mcdpg.amalia.common.compose.embedwrapper.viewcache.MCDPGEmbedViewPool
import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren

@Composable
internal fun <T : View> AmaliaEmbedViewWrapper(
    key: String,
    viewPool: MCDPGEmbedViewPool,
    createView: (Context) -> T,
    modifier: Modifier = Modifier,
    onDisposeAction: (T) -> Unit = { _: T -> }
) {
    val context = LocalContext.current
    // Remembered so that the AndroidView factory hands back the same wrapper on every
    // recomposition.
    val wrapperView = remember { AmaliaEmbedViewWrapperView(context) }

    var embedView: T? by remember { mutableStateOf(null) }
    // Starts as null, so the first update always differs from the key and borrows a view.
    var embedViewKey: String? by remember { mutableStateOf(null) }

    // With Unit as its key, this runs only when leaving composition; key changes are handled in
    // update instead.
    DisposableEffect(Unit) {
        onDispose {
            // The callback sees the view before it is detached and pooled.
            embedView?.let(onDisposeAction)
            returnEmbedView(view = wrapperView, embedView = embedView, pool = viewPool)
        }
    }

    AndroidView(
        factory = { wrapperView },
        modifier = modifier,
        onReset = NoOpUpdate,
        onRelease = NoOpUpdate,
        update = { newWrapperView ->
            if (key != embedViewKey) {
                // The old view is taken out of the wrapper and pooled before the next one is
                // borrowed.
                returnEmbedView(view = wrapperView, embedView = embedView, pool = viewPool)

                // Views created through this lambda fill the wrapper in both dimensions.
                embedView = viewPool.borrowView(key = key) {
                    createView(context).also { embedView ->
                        embedView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                } as? T?
                embedViewKey = key

                // If nothing is borrowed, the key is still recorded, so no retry happens until the
                // key changes.
                embedView?.let { embedView ->
                    newWrapperView.setEmbed(view = embedView)
                    // Layout is forced in a posted task, after the current update pass.
                    refresh(view = embedView)
                    refresh(view = newWrapperView)
                }
            }
        }
    )
}

private fun <T : View> returnEmbedView(view: AmaliaEmbedViewWrapperView, embedView: T?, pool: MCDPGEmbedViewPool) {
    view.removeEmbed()
    embedView?.let(pool::returnView)
}

private fun refresh(view: View) {
    view.post {
        view.forceLayoutChildren()
    }
}
