package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import e0.Composer
import e0.isTraceInProgress
import e0.traceEventEnd
import e0.traceEventStart
import m0.composableLambdaInstance

/**
 * Singleton holder that keeps a single lambda instance for the podcast carousel preview, so
 * recompositions reuse it.
 */
object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewPodcastCarouselSectionKt` {

    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(1097398814, false) { composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        return@composableLambdaInstance when ((changed and 0x0000000B) == 0x00000002 && composer.skipping) {
            // Skips only when changed and 0xB equals 2 and composer.skipping is true. For example,
            // changed 2 skips, while changed 0 or 3 renders the preview.
            true -> composer.skipToGroupEnd()
            false -> {
                if (isTraceInProgress()) {
                    // The trace key repeats the id 1097398814 used above, and -1 is passed as the
                    // dirty value.
                    traceEventStart(
                        1097398814,
                        changed,
                        -1,
                        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons\$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewPodcastCarouselSectionKt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewPodcastCarouselSection.kt:15)"
                    )
                }
                // Called with 0 changed bits, so the preview decides its own skipping.
                PreviewPodcastCarouselSection(composer, 0)
                // Pairs with traceEventStart and runs only while tracing is on.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    } as (Composer, Int) -> Unit
}
