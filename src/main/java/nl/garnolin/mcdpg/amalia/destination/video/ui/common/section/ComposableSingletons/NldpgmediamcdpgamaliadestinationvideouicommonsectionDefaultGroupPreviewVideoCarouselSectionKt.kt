package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import e0.Composer
import e0.isTraceInProgress
import e0.traceEventEnd
import e0.traceEventStart
import m0.composableLambdaInstance

/**
 * Holds the one shared lambda for the video carousel preview, avoiding a new allocation each time.
 */
object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoCarouselSectionKt` {

    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-600927988, false) { composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        return@composableLambdaInstance when ((changed and 0x0000000B) == 0x00000002 && composer.skipping) {
            // The group is skipped only when changed masked with 0xB equals 2 and the composer
            // allows it. For example, changed 2 skips, while changed 3 renders.
            true -> composer.skipToGroupEnd()
            false -> {
                if (isTraceInProgress()) {
                    // The key -600927988 here has to equal the one passed to
                    // composableLambdaInstance.
                    traceEventStart(
                        -600927988,
                        changed,
                        -1,
                        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons\$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoCarouselSectionKt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoCarouselSection.kt:15)"
                    )
                }
                // Passes 0 as the changed flags into the carousel preview.
                PreviewVideoCarouselSection(composer, 0)
                // Ends the trace only when it is active, matching the start call.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    } as (Composer, Int) -> Unit
}
