package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import K5.b_2
import androidx.compose.runtime.Composable

/* Default Group - PreviewProductionOverlaySkeleton - tablet portrait - 6 */
internal val nldpgmediamcdpgamaliadestinationvideouifeatureproductionDefaultGroupPreviewProductionOverlaySkeletontabletportrait68 =
  b_2(
      "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production_null_DefaultGroup_PreviewProductionOverlaySkeleton-tabletportrait-6_8_null",
      "Default Group",
      "PreviewProductionOverlaySkeleton - tablet portrait - 6",
      "",
      @Composable { PreviewProductionOverlaySkeleton() },
      null,
      false,
      768,
      1080,
  )
