package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Top-level singleton configurations of Compose pieces for
 * nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionSkeletontabletportrait02.kt
 */
@Suppress("ktlint")
public object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionSkeletontabletportrait02Kt` {
  /**
     * lambda-1
     */
    @Suppress("UNCHECKED_CAST")
    private val lambda1 = composableLambdaInstance(411318516, false) { composer: Composer,
        changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        if (isTraceInProgress()) {
          traceEventStart(
            411318516,
            changed,
            -1,
            "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons${'$'}NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionSkeletontabletportrait02Kt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionSkeletontabletportrait02.kt:17)"
          )
        }
        // This skeleton preview is again called with zero changed bits, under a key that is unique
        // to this singleton.
        PreviewVideoGridListSectionSkeleton(composer, 0)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        // Skipping to the group end keeps the group structure balanced when the body does not run.
        composer.skipToGroupEnd()
      }
    } as (Composer, Int) -> Unit

    internal val lambda_1: (Composer, Int) -> Unit
        get() = lambda1
}
