package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Holds one shared lambda that renders VideoHeroSkeleton with no modifier. It is created once and
 * reused across compositions.
 */
internal object `ComposableSingletons$VideoHeroSkeletonKt` {
    @Suppress("ktlint:standard:property-naming", "UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -1673143859,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0xb != 2 || !composer.skipping) {
                // Trace start and end are each guarded separately, so both checks must stay in
                // step.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1673143859,
                        changed,
                        -1,
                        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget.ComposableSingletons\$VideoHeroSkeletonKt.lambda-1.<anonymous> (VideoHeroSkeleton.kt:28)",
                    )
                }
                // With changed set to 0 and changed1 set to 1, the skeleton is always drawn with
                // its own defaults and no caller state.
                VideoHeroSkeleton(null, composer = composer, changed = 0, changed1 = 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping only happens when changed has 2 in its 0xb bits and the composer
                // reports skipping.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
