package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import e0.Composer
import e0.isTraceInProgress
import e0.traceEventEnd
import e0.traceEventStart
import m0.composableLambdaInstance

/**
 * Holds one shared, reusable composable lambda, so every caller gets the same instance instead of
 * building a new one.
 */
object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewDisclaimerSectionKt` {

    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-5041112, false) { composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        return@composableLambdaInstance when ((changed and 0x0000000B) == 0x00000002 && composer.skipping) {
            // Reached only when changed masked with 0xB equals 2 and the composer allows skipping.
            // For example, changed 2 gives 2 and skips, while 3 gives 3 and renders.
            true -> composer.skipToGroupEnd()
            false -> {
                if (isTraceInProgress()) {
                    // The key passed here must match the one given to composableLambdaInstance so
                    // the trace lines up with this group.
                    traceEventStart(
                        -5041112,
                        changed,
                        -1,
                        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons\$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewDisclaimerSectionKt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewDisclaimerSection.kt:14)"
                    )
                }
                // Passing 0 gives the preview no changed flags from this caller.
                PreviewDisclaimerSection(composer, 0)
                // This is checked again rather than reused, so the end event is emitted only while
                // tracing is active.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    } as (Composer, Int) -> Unit
}
