package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Modifier
import e0.Composer
import e0.ComposerKt
import m0.ComposableLambdaKt
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoHeroData

/* compiled from: VideoHeroButtonBar.kt */
object ComposableSingletonsVideoHeroButtonBarKt {

    internal val lambda_1: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            476294506,
            false,
            ComposableSingletonsVideoHeroButtonBarKt::content
        )

    private fun content(composer: Composer, changed: Int): Unit {
        // Masking with 0xb keeps bits 0, 1 and 3; a result of 2 together with a skipping composer
        // lets the whole body be skipped.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                // Each start is paired with traceEventEnd below, and both run only while a trace
                // is in progress.
                ComposerKt.traceEventStart(476294506, changed, -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured.ComposableSingletons\$VideoHeroButtonBarKt.lambda-1.<anonymous> (VideoHeroButtonBar.kt:201)")
            }
            // Uses the shared preview data and an empty click handler. The modifier comes from
            // SizeKt.h with mask 1, so its first size argument takes its default. 440 carries the
            // changed flags and 24 is the defaults mask for the two trailing null arguments.
            VideoHeroButtonBar(
                previewVideoHeroData,
                { },
                SizeKt.h(
                    Modifier.Companion,
                    0.0f,
                    1,
                    null
                ),
                null,
                null, composer, 440, 24
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
                return
            }
            return
        }
        // Skipping leaves the button bar exactly as it was last composed.
        composer.skipToGroupEnd()
    }
}
