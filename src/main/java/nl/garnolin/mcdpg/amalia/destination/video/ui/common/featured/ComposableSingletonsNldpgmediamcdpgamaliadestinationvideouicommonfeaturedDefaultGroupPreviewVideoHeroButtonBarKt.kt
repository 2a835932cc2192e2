package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import e0.Composer
import e0.ComposerKt
import m0.ComposableLambdaKt

object ComposableSingletonsNldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoHeroButtonBarKt {

    /**
     * One shared composable lambda, keyed by the same number passed to traceEventStart, so every
     * caller reuses this instance instead of allocating a new one.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -325464335,
            false,
            ComposableSingletonsNldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoHeroButtonBarKt::content
        )

    private fun content(it: Composer, i: Int): Unit {
        // Bits 0, 1 and 3 of the changed flags being exactly 2 means the caller reports no changed
        // inputs; only then, and only if the composer may skip, is the body skipped.
        if ((i and 0xb) != 2 || !it.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-325464335, i, -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured.ComposableSingletons\$NldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoHeroButtonBarKt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoHeroButtonBar.kt:15)")
            }
            PreviewVideoHeroButtonBar(it, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
                return
            }
            return
        }
        // Reached only when nothing changed and skipping is allowed, so the group's previous
        // output is kept as is.
        it.skipToGroupEnd()
    }


}
