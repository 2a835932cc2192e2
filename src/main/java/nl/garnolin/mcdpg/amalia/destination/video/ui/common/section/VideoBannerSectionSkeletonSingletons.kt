package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Shares one composable lambda instance for the banner skeleton preview.
 */
@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$VideoBannerSectionSkeletonKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        269706869,
        false
    ) { composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    269706869,
                    changed,
                    -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons" +
                        "\$VideoBannerSectionSkeletonKt.lambda-1.<anonymous> (VideoBannerSectionSkeleton.kt:28)"
                )
            }
            // The first argument, null, is replaced by its default because default mask 1 marks
            // the first parameter. Changed flags of 0 leave the skeleton to compare its inputs.
            VideoBannerSectionSkeleton(null, composer, 0, 1)
            if (isTraceInProgress()) {
                // The end call must follow the call above so the trace covers the whole skeleton.
                traceEventEnd()
            }
        }

        Unit
    } as (Composer, Int) -> Unit
}
