package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoPreviewData

/**
 * Holds one shared lambda that renders VideoPreview from preview data. It is created once per
 * process.
 */
internal object `ComposableSingletons$VideoPreviewKt` {
    @Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            2009298627,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xb != 2 || !composer.skipping) {
                // Nothing is traced unless a trace is in progress. The start here pairs with the
                // end after the call.
                if (isTraceInProgress()) {
                    traceEventStart(
                        2009298627,
                        changed,
                        -1,
                        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.ComposableSingletons\$VideoPreviewKt.lambda-1.<anonymous> (VideoPreview.kt:94)",
                    )
                }
                // No callbacks or favourites are passed here. The changed values differ from the
                // other widgets because the parameter list is shorter.
                VideoPreview(
                    modifier = null,
                    data = getPreviewVideoPreviewData(),
                    composer = composer,
                    changed = 8,
                    changed1 = 2,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Keeps the earlier output when nothing has changed and skipping is allowed.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
