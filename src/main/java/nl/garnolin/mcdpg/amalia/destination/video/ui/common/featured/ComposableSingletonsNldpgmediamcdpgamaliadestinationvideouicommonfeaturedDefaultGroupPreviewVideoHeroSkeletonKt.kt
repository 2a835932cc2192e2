package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import e0.Composer
import e0.ComposerKt
import m0.ComposableLambdaKt

object ComposableSingletonsNldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoHeroSkeletonKt {

    /**
     * Shared singleton lambda whose numeric key also serves as the trace key in content.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -1632724151,
            false,
            ComposableSingletonsNldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoHeroSkeletonKt::content
        )

    private fun content(it: Composer, i: Int): Unit {
        // The body runs unless the changed flags report no change (masked value 2) and the
        // composer is skipping.
        if ((i and 0xb) != 2 || !it.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1632724151, i, -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured.ComposableSingletons\$NldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoHeroSkeletonKt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoHeroSkeleton.kt:15)")
            }
            PreviewVideoHeroSkeleton(it, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
                return
            }
            return
        }
        // Keeps the skeleton preview's earlier output when skipping.
        it.skipToGroupEnd()
    }

}
