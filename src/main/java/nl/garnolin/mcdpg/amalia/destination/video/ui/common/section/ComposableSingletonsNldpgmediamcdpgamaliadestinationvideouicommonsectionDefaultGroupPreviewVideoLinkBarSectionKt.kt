package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Top-level singleton configurations of Compose pieces for
 * nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLinkBarSection.kt
 */
@Suppress("ktlint")
public object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLinkBarSectionKt` {
  /**
     * lambda-1
     */
    @Suppress("UNCHECKED_CAST")
    private val lambda1 = composableLambdaInstance(955353736, false) { composer: Composer,
        changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        // Tracing runs only inside the branch that composes, so skipped calls emit no trace
        // events.
        if (isTraceInProgress()) {
          traceEventStart(
            955353736,
            changed,
            -1,
            "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons${'$'}NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLinkBarSectionKt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLinkBarSection.kt:15)"
          )
        }
        // The link bar preview gets no changed flags and so evaluates its own inputs every time.
        PreviewVideoLinkBarSection(composer, 0)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        // Leaving out this call would corrupt group matching on skipped recompositions.
        composer.skipToGroupEnd()
      }
    } as (Composer, Int) -> Unit

    internal val lambda_1: (Composer, Int) -> Unit
        get() = lambda1
}
