package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import e0.Composer
import e0.isTraceInProgress
import e0.traceEventEnd
import e0.traceEventStart
import m0.composableLambdaInstance

/**
 * Keeps one lambda instance for the favourites carousel preview, shared across compositions.
 */
object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoFavouritesCarouselKt` {

    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-952557240, false) { composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        return@composableLambdaInstance when ((changed and 0x0000000B) == 0x00000002 && composer.skipping) {
            // Skipped only when changed and 0xB equals 2 and composer.skipping is set. For
            // example, changed 2 skips, while changed 0 renders the carousel.
            true -> composer.skipToGroupEnd()
            false -> {
                if (isTraceInProgress()) {
                    // The key -952557240 must stay the same as the composableLambdaInstance key.
                    traceEventStart(
                        -952557240,
                        changed,
                        -1,
                        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons\$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoFavouritesCarouselKt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoFavouritesCarousel.kt:15)"
                    )
                }
                // Called with 0 changed flags from this caller.
                PreviewVideoFavouritesCarousel(composer, 0)
                // Emits the end event only while tracing is active, pairing it with the start.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    } as (Composer, Int) -> Unit
}
