package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import K5.b_2
import androidx.compose.runtime.Composable

/* Default Group - PreviewProductionOverlaySkeleton - phone - 6 */
internal val nldpgmediamcdpgamaliadestinationvideouifeatureproductionDefaultGroupPreviewProductionOverlaySkeletonphone66 =
  b_2(
      "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production_null_DefaultGroup_PreviewProductionOverlaySkeleton-phone-6_6_null",
      "Default Group",
      "PreviewProductionOverlaySkeleton - phone - 6",
      "",
      @Composable { PreviewProductionOverlaySkeleton() },
      null,
      false,
      360,
      640,
  )
