package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Top-level singleton configurations of Compose pieces for
 * nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSection.kt
 */
@Suppress("ktlint")
public object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionKt` {
  /**
     * lambda-1
     */
    @Suppress("UNCHECKED_CAST")
    private val lambda1 = composableLambdaInstance(-343956140, false) { composer: Composer,
        changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        // Bits 0 and 1 of changed (mask 0b0011) hold the force and same-arguments flags, and bit 3
        // is the stability bit. Only the exact value 0b0010 under mask 0b1011 allows a skip, and
        // then only if the composer is also skipping.
        if (isTraceInProgress()) {
          traceEventStart(
            -343956140,
            changed,
            -1,
            "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons${'$'}NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionKt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSection.kt:15)"
          )
        }
        // The zero passed on means no changed bits are forwarded to the preview, so it always does
        // its own comparison.
        PreviewVideoGridListSection(composer, 0)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        // Skipping must still close the group that the composer opened, otherwise the slot table
        // falls out of step with later groups.
        composer.skipToGroupEnd()
      }
    } as (Composer, Int) -> Unit

    /**
     * This getter hands out the single cached instance, so every caller shares one lambda rather
     * than building a new one per composition.
     */
    internal val lambda_1: (Composer, Int) -> Unit
        get() = lambda1
}
