/*
 * Registers PreviewVideoGridListSkeleton in "Default Group" at tablet portrait size, alongside its
 * phone and landscape entries.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * At 768 by 1080 dp the frame is a portrait shape wider than the 360 dp phone entry, and its key
 * ends in "-1_3".
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoGridListSkeletontabletportrait13 =
  ShowkaseBrowserComponent(
      componentKey =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoGridListSkeleton-tabletportrait-1_3_null",
      group = "Default Group",
      componentName = "PreviewVideoGridListSkeleton - tablet portrait - 1",
      componentKDoc = "",
      component = @Composable { PreviewVideoGridListSkeleton() },
      isDefaultStyle = false,
      widthDp = 768,
      heightDp = 1080
    )
