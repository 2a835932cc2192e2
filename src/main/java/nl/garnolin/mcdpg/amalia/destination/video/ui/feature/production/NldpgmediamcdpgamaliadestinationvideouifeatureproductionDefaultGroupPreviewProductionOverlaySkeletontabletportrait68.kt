package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable

/* Default Group - PreviewProductionOverlaySkeleton - tablet portrait - 6 */
internal val nldpgmediamcdpgamaliadestinationvideouifeatureproductionDefaultGroupPreviewProductionOverlaySkeletontabletportrait68 =
  ShowkaseBrowserComponent(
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
