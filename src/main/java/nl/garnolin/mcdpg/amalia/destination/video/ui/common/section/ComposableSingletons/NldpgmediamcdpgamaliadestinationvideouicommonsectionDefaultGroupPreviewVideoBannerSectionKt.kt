package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import e0.Composer
import e0.isTraceInProgress
import e0.traceEventEnd
import e0.traceEventStart
import m0.composableLambdaInstance

/**
 * Keeps one shared lambda for the video banner preview so it is not rebuilt on each composition.
 */
object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoBannerSectionKt` {

    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(1607132964, false) { composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        return@composableLambdaInstance when ((changed and 0x0000000B) == 0x00000002 && composer.skipping) {
            // This branch is taken only when the masked changed bits (changed and 0xB) equal 2 and
            // skipping is allowed. For example, changed 2 skips, while changed 10 gives 10 and
            // renders.
            true -> composer.skipToGroupEnd()
            false -> {
                if (isTraceInProgress()) {
                    // The first argument must stay equal to the key 1607132964 given to
                    // composableLambdaInstance.
                    traceEventStart(
                        1607132964,
                        changed,
                        -1,
                        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons\$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoBannerSectionKt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoBannerSection.kt:15)"
                    )
                }
                // Passes 0, meaning no changed information is forwarded to the preview.
                PreviewVideoBannerSection(composer, 0)
                // Closes the trace event opened above, but only while tracing is in progress.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    } as (Composer, Int) -> Unit
}
