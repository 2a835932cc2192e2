package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import e0.Composer
import e0.isTraceInProgress
import e0.traceEventEnd
import e0.traceEventStart
import m0.composableLambdaInstance

/**
 * Single lambda instance for the banner skeleton preview, reused across every composition.
 */
object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoBannerSectionSkeletonKt` {

    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-1499034358, false) { composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        return@composableLambdaInstance when ((changed and 0x0000000B) == 0x00000002 && composer.skipping) {
            // Skips only if changed and 0xB is 2 and composer.skipping holds. For example, changed
            // 2 skips, while changed 1 gives 1 and draws the skeleton.
            true -> composer.skipToGroupEnd()
            false -> {
                if (isTraceInProgress()) {
                    // Uses the same key, -1499034358, as the lambda so the trace event matches
                    // this group.
                    traceEventStart(
                        -1499034358,
                        changed,
                        -1,
                        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons\$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoBannerSectionSkeletonKt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoBannerSectionSkeleton.kt:15)"
                    )
                }
                // Called with changed 0, so nothing is marked as stable or changed for the
                // skeleton.
                PreviewVideoBannerSectionSkeleton(composer, 0)
                // Must mirror the start check so the start and end trace events stay balanced.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    } as (Composer, Int) -> Unit
}
