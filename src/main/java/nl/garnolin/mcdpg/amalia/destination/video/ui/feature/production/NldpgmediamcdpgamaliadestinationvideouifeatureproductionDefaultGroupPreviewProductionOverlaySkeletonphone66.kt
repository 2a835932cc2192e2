package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.production

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable

/* Default Group - PreviewProductionOverlaySkeleton - phone - 6 */
internal val nldpgmediamcdpgamaliadestinationvideouifeatureproductionDefaultGroupPreviewProductionOverlaySkeletonphone66 =
  ShowkaseBrowserComponent(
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
