/*
 * Registers PreviewVideoGridListSkeleton in "Default Group" as a phone-sized Showkase preview, one
 * of three sized entries that render the same composable.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The fixed 360 by 640 dp frame is taller than it is wide, a 9:16 portrait shape.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoGridListSkeletonphone11 =
  ShowkaseBrowserComponent(
      componentKey =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoGridListSkeleton-phone-1_1_null",
      group = "Default Group",
      componentName = "PreviewVideoGridListSkeleton - phone - 1",
      componentKDoc = "",
      component = @Composable { PreviewVideoGridListSkeleton() },
      isDefaultStyle = false,
      widthDp = 360,
      heightDp = 640
    )
