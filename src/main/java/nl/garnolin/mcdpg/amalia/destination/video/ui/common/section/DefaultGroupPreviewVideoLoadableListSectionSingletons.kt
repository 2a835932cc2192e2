package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Holds one shared composable lambda, so each recomposition reuses the same instance instead of
 * allocating a new one.
 */
@Suppress("ktlint:standard:function-naming")
public object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLoadableListSectionKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -988097592,
        false
    ) { composer: Composer, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if (changed and 0b1011 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The trace key must match the key given to composableLambdaInstance, or the
                // traces would not line up with this group.
                traceEventStart(
                    -988097592,
                    changed,
                    -1,
                    "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons\$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLoadableListSectionKt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLoadableListSection.kt:15)"
                )
            }
            // Changed flags of 0 leave the callee to compare its own inputs.
            PreviewVideoLoadableListSection(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        Unit
    } as (Composer, Int) -> Unit
}
