package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import K5.b_2
import androidx.compose.runtime.Composable

/* Default Group - PreviewProductionPageContent */
internal val nldpgmediamcdpgamaliadestinationvideouifeatureproductionDefaultGroupPreviewProductionPageContent =
  b_2(
      "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production_null_DefaultGroup_PreviewProductionPageContent_0_null",
      "Default Group",
      "PreviewProductionPageContent",
      "",
      @Composable { PreviewProductionPageContent() },
      null,
      false,
  )
