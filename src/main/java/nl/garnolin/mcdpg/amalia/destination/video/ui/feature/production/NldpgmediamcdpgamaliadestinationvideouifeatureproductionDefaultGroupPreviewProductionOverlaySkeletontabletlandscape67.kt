package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable

/* Default Group - PreviewProductionOverlaySkeleton - tablet landscape - 6 */
internal val nldpgmediamcdpgamaliadestinationvideouifeatureproductionDefaultGroupPreviewProductionOverlaySkeletontabletlandscape67 =
  ShowkaseBrowserComponent(
      "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production_null_DefaultGroup_PreviewProductionOverlaySkeleton-tabletlandscape-6_7_null",
      "Default Group",
      "PreviewProductionOverlaySkeleton - tablet landscape - 6",
      "",
      @Composable { PreviewProductionOverlaySkeleton() },
      null,
      false,
      1080,
      720,
  )
