package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewPodcastCarouselData

/**
 * Shares one composable lambda instance for the podcast carousel preview.
 */
@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$PodcastCarouselSectionKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        934096949,
        false
    ) { composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    934096949,
                    changed,
                    -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons" +
                        "\$PodcastCarouselSectionKt.lambda-1.<anonymous> (PodcastCarouselSection.kt:78)"
                )
            }
            // The click handler ignores both arguments. The null third argument is paired with
            // default mask 4, which marks that third parameter as taking its default. 0b0111000
            // holds the changed flags for the first two arguments, which are fixed for this
            // lambda.
            PodcastCarouselSection(
                previewPodcastCarouselData,
                { _, _ -> Unit },
                null,
                composer,
                0b0111000,
                4
            )
            // The end call is guarded by the same check as the start call, which keeps the two
            // paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        Unit
    } as (Composer, Int) -> Unit
}
