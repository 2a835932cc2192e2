package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import e0.Composer
import e0.ComposerKt
import m0.ComposableLambdaKt
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoHeroData

object ComposableSingletonsVideoHeroKt {

    internal val lambda_1: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            520299303,
            false,
            ComposableSingletonsVideoHeroKt::content
        )

    private fun content(composer: Composer, changed: Int): Unit {
        // The body is skipped only when the flags masked by 0xb equal 2 and the composer is
        // skipping.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(520299303, changed, -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured.ComposableSingletons\$VideoHeroKt.lambda-1.<anonymous> (VideoHero.kt:263)")
            }
            // Uses the preview data and a two-argument no-op callback. 56 holds the changed flags,
            // and mask 28 (bits 2, 3 and 4) makes the three null arguments fall back to their
            // defaults.
            VideoHero(
                previewVideoHeroData,
                { _, _ -> },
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
        // Nothing changed, so the earlier hero output is reused.
        composer.skipToGroupEnd()
    }


}
