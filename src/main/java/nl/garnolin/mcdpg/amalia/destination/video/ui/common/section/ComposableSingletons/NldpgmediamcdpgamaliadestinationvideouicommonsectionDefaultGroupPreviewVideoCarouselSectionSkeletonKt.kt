package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import e0.Composer
import e0.isTraceInProgress
import e0.traceEventEnd
import e0.traceEventStart
import m0.composableLambdaInstance

/**
 * Shared single lambda for the carousel skeleton preview, reused by every composition that refers
 * to it.
 */
object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoCarouselSectionSkeletonKt` {

    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(1999866418, false) { composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        return@composableLambdaInstance when ((changed and 0x0000000B) == 0x00000002 && composer.skipping) {
            // Skips when (changed and 0xB) == 2 and composer.skipping is true. For example,
            // changed 2 gives 2 and skips, while changed 11 gives 11 and renders.
            true -> composer.skipToGroupEnd()
            false -> {
                if (isTraceInProgress()) {
                    // The key 1999866418 mirrors the lambda key, and -1 is passed as the dirty
                    // value.
                    traceEventStart(
                        1999866418,
                        changed,
                        -1,
                        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons\$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoCarouselSectionSkeletonKt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoCarouselSectionSkeleton.kt:15)"
                    )
                }
                // Forwards 0 changed bits to the skeleton preview.
                PreviewVideoCarouselSectionSkeleton(composer, 0)
                // Balances traceEventStart and runs only while tracing is in progress.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    } as (Composer, Int) -> Unit
}
