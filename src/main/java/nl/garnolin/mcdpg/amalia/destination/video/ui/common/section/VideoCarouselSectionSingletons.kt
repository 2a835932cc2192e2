package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoCarouselData

/**
 * Shares one composable lambda instance for the video carousel preview.
 */
@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$VideoCarouselSectionKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -105134187,
        false
    ) { composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The trace key repeats the key given to composableLambdaInstance so the two refer
                // to the same group.
                traceEventStart(
                    -105134187,
                    changed,
                    -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons" +
                        "\$VideoCarouselSectionKt.lambda-1.<anonymous> (VideoCarouselSection.kt:70)"
                )
            }
            // Default mask 0 means every argument is used as given, including the Modifier.
            // 0b0110111000 also carries changed flags for that third argument.
            VideoCarouselSection(
                previewVideoCarouselData,
                { _, _ -> Unit },
                Modifier.fillMaxWidth(),
                composer,
                0b0110111000,
                0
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
