package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Shares one composable lambda instance for the section header preview.
 */
@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoSectionHeaderKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-1387278734,
        false) { composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if (changed and 0b1011 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Each start is paired with the traceEventEnd below, under the same
                // isTraceInProgress check, so no trace section is left open.
                traceEventStart(
                    -1387278734,
                    changed,
                    -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons\$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoSectionHeaderKt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoSectionHeader.kt:15)"
                )
            }
            // Passing 0 as the changed flags makes the header re-check its inputs itself.
            PreviewVideoSectionHeader(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        Unit
    } as (Composer, Int) -> Unit
}
