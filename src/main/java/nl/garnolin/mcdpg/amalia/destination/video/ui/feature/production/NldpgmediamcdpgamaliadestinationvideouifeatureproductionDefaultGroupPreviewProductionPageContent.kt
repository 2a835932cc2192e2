package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable

/* Default Group - PreviewProductionPageContent */
internal val nldpgmediamcdpgamaliadestinationvideouifeatureproductionDefaultGroupPreviewProductionPageContent =
  ShowkaseBrowserComponent(
      "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production_null_DefaultGroup_PreviewProductionPageContent_0_null",
      "Default Group",
      "PreviewProductionPageContent",
      "",
      @Composable { PreviewProductionPageContent() },
      null,
      false,
  )
