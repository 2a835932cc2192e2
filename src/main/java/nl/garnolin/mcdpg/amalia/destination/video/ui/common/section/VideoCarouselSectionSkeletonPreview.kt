package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoPosterSkeleton

/**
 * A private object that implements the composable function type directly, so one instance serves
 * every call.
 */
@Suppress("ktlint:standard:function-naming")
private object VideoCarouselSectionSkeletonPreview : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (changed and 0b1011 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -331290403, changed, -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons" +
                        "\$VideoCarouselSectionSkeletonKt.lambda-1.<anonymous> " +
                        "(VideoCarouselSectionSkeleton.kt:21)"
                )
            }
            // Changed flags of 0 make the poster skeleton check its own inputs.
            VideoPosterSkeleton(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
