package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoBannerData

/**
 * Shares one composable lambda instance for the video banner preview.
 */
@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$VideoBannerSectionKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -1566787371,
        false
    ) { composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1566787371,
                    changed,
                    -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons\$VideoBannerSectionKt.lambda-1.<anonymous> (VideoBannerSection.kt:60)"
                )
            }
            // The null third argument is not used as given. Default mask 4 makes that parameter
            // fall back to its default. The changed flags 0b0111000 cover the first two arguments.
            VideoBannerSection(
                previewVideoBannerData,
                { _, _ -> Unit },
                null,
                composer,
                0b0111000,
                4
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        Unit
    } as (Composer, Int) -> Unit
}
