package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Top-level singleton configurations of Compose pieces for
 * nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionSkeletonphone0.kt
 */
@Suppress("ktlint")
public object `ComposableSingletons$NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionSkeletonphone0Kt` {
  /**
     * lambda-1
     */
    @Suppress("UNCHECKED_CAST")
    private val lambda1 = composableLambdaInstance(-656708298, false) { composer: Composer,
        changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        // The key in traceEventStart must match the one given to composableLambdaInstance, so
        // tracing and recomposition point to the same group.
        if (isTraceInProgress()) {
          traceEventStart(
            -656708298,
            changed,
            -1,
            "nl.garnolin.mcdpg.amalia.destination.video.ui.common.section.ComposableSingletons${'$'}NldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionSkeletonphone0Kt.lambda-1.<anonymous> (nldpgmediamcdpgamaliadestinationvideouicommonsectionDefaultGroupPreviewVideoGridListSectionSkeletonphone0.kt:17)"
          )
        }
        // Every skeleton preview passes zero for changed, so nothing on the caller side lets it
        // skip.
        PreviewVideoGridListSectionSkeleton(composer, 0)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        // This branch is taken only when the parameters are unchanged and the composer reports
        // that it is skipping.
        composer.skipToGroupEnd()
      }
    } as (Composer, Int) -> Unit

    internal val lambda_1: (Composer, Int) -> Unit
        get() = lambda1
}
