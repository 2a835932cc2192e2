package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import e0.Composer
import e0.ComposerKt
import m0.ComposableLambdaKt

/* compiled from: VideoHeroSkeleton.kt */
object ComposableSingletonsVideoHeroSkeletonKt {

    internal val lambda_1: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.composableLambdaInstance(
            -1042536122,
            false,
            ComposableSingletonsVideoHeroSkeletonKt::content
        )

    private fun content(composer: Composer, changed: Int): Unit {
        // The skeleton is recomposed unless the flags report no change and skipping is allowed.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1042536122, changed, -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured.ComposableSingletons\$VideoHeroSkeletonKt.lambda-1.<anonymous> (VideoHeroSkeleton.kt:28)")
            }
            // Defaults mask 1 makes the null first argument take its default value; 0 passes no
            // changed flags.
            VideoHeroSkeleton(null, composer, 0, 1)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
                return
            }
            return
        }
        // The group's earlier output is reused when skipping.
        composer.skipToGroupEnd()
    }

}
