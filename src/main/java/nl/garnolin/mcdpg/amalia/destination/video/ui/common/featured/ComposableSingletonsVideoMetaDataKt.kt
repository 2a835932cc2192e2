package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import e0.Composer
import e0.ComposerKt
import m0.ComposableLambdaKt
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoFeaturedMetaData

/* compiled from: VideoMetaData.kt */
object ComposableSingletonsVideoMetaDataKt {

    internal val lambda_1: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            1530607942,
            false,
            ComposableSingletonsVideoMetaDataKt::content
        )

    private fun content(composer: Composer, changed: Int): Unit {
        // The body runs unless the masked flags equal 2 and the composer can skip.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1530607942, changed, -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured.ComposableSingletons\$VideoMetaDataKt.lambda-1.<anonymous> (VideoMetaData.kt:89)")
            }
            // Uses the preview metadata and an empty callback. 56 holds the changed flags, and
            // mask 28 makes the three null parameters use their defaults.
            VideoMetaData(
                previewVideoFeaturedMetaData,
                { },
                null,
                null,
                null, composer, 56, 28
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
                return
            }
            return
        }
        // Skipping keeps the metadata exactly as it was last emitted.
        composer.skipToGroupEnd()
    }
}
