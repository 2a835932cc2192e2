/*
 * Registers PreviewVideoGridList in "Default Group" as a phone-sized preview, paired with a tablet
 * landscape entry for the same composable.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The 360 by 640 dp frame is the same size the skeleton's phone entry uses.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoGridListphone0 =
  ShowkaseBrowserComponent(
      componentKey =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoGridList-phone-0_0_null",
      group = "Default Group",
      componentName = "PreviewVideoGridList - phone - 0",
      componentKDoc = "",
      component = @Composable { PreviewVideoGridList() },
      isDefaultStyle = false,
      widthDp = 360,
      heightDp = 640
    )
