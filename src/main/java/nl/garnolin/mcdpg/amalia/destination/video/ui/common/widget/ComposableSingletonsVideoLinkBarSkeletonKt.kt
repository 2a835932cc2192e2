package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Holds one shared lambda that renders VideoLinkBarSkeleton. Its key is positive, unlike the other
 * keys here, and must stay unique to this lambda.
 */
internal object `ComposableSingletons$VideoLinkBarSkeletonKt` {
    @Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1802233223,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xb != 2 || !composer.skipping) {
                // Tracing is guarded so that nothing is recorded outside a trace, and each start
                // has a matching end.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1802233223,
                        changed,
                        -1,
                        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.ComposableSingletons\$VideoLinkBarSkeletonKt.lambda-1.<anonymous> (VideoLinkBarSkeleton.kt:52)",
                    )
                }
                // The modifier is null and changed is 0, so the skeleton uses only its own
                // defaults.
                VideoLinkBarSkeleton(null, composer = composer, changed = 0, changed1 = 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skips the body when the inputs are unchanged and the composer allows it.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
