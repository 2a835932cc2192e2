package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Holds the preview body for VideoLinkBarSectionSkeleton as one shared lambda instance.
 */
internal object VideoLinkBarSectionSkeletonComposableSingletons {
    @JvmField
	var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1065883785,
        false,
    ) { composer: Composer, i: Int ->
        if ((i and 0x0000000b) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1065883785,
                    i,
                    -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons\$VideoLinkBarSectionSkeletonKt.lambda-1.<anonymous> (VideoLinkBarSectionSkeleton.kt:52)",
                )
            }

            // Default mask 1 marks the first argument, passed as null, as defaulted. A changed
            // value of 0 gives the callee no stability hints.
            VideoLinkBarSectionSkeleton(
                null,
                composer,
                0,
                1,
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
