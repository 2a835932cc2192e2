package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import e0.Composer
import e0.ComposerKt
import m0.ComposableLambdaKt

object ComposableSingletonsNldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoMetaDataKt {

    /**
     * One reusable lambda instance; the same number is used as its trace key.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -369617591,
            false,
            ComposableSingletonsNldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoMetaDataKt::content
        )

    private fun content(it: Composer, i: Int): Unit {
        // The body runs unless the masked flags equal 2, meaning unchanged, and the composer is
        // skipping.
        if ((i and 0xb) != 2 || !it.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-369617591, i, -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured.ComposableSingletons\$NldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoMetaDataKt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonfeaturedDefaultGroupPreviewVideoMetaData.kt:14)")
            }
            PreviewVideoMetaData(it, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
                return
            }
            return
        }
        // The group's earlier output is reused instead of calling the preview again.
        it.skipToGroupEnd()
    }
}
