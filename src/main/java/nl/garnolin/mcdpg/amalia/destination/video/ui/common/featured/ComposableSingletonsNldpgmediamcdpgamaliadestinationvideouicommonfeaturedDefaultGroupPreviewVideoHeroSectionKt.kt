package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import e0.Composer
import e0.ComposerKt
import m0.ComposableLambdaKt

object ComposableSingletonsNldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoHeroSectionKt {

    /**
     * Singleton lambda; its key matches the trace key below so the recorded group stays stable
     * across recompositions.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -1852533847,
            false,
            ComposableSingletonsNldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoHeroSectionKt::content
        )

    private fun content(it: Composer, i: Int): Unit {
        // A value of 2 in bits 0, 1 and 3 means no input changed; only then, if the composer
        // allows it, is the preview body skipped.
        if ((i and 0xb) != 2 || !it.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1852533847, i, -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured.ComposableSingletons\$NldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoHeroSectionKt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoHeroSection.kt:14)")
            }
            PreviewVideoHeroSection(it, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
                return
            }
            return
        }
        // Skips straight to the end of the group, reusing what was emitted on the last pass.
        it.skipToGroupEnd()
    }


}
