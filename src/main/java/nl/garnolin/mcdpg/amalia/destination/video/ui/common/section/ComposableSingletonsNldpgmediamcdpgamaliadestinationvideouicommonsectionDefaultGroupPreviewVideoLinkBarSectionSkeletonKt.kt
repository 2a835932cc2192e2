package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Top-level singleton configurations of Compose pieces for
 * nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLinkBarSectionSkeleton.kt
 */
@Suppress("ktlint")
public object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLinkBarSectionSkeletonKt` {
  /**
     * lambda-1
     */
    @Suppress("UNCHECKED_CAST")
    private val lambda1 = composableLambdaInstance(1036362472, false) { composer: Composer,
        changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        // The trace key is this lambda's own group key, which keeps its events apart from the
        // other previews.
        if (isTraceInProgress()) {
          traceEventStart(
            1036362472,
            changed,
            -1,
            "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons${'$'}NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLinkBarSectionSkeletonKt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoLinkBarSectionSkeleton.kt:15)"
          )
        }
        // The skeleton preview composes with zero changed bits.
        PreviewVideoLinkBarSectionSkeleton(composer, 0)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        // Here the composer moves past the existing group without running the body.
        composer.skipToGroupEnd()
      }
    } as (Composer, Int) -> Unit

    internal val lambda_1: (Composer, Int) -> Unit
        get() = lambda1
}
