/*
 * Registers PreviewVideoGridList a second time in "Default Group", sized as a tablet in landscape.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The 1080 by 720 dp frame is wider than it is tall, and the key ends in "-0_1" where the phone
 * entry's ends in "-0_0".
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoGridListtabletlandscape01 =
  ShowkaseBrowserComponent(
      componentKey =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoGridList-tabletlandscape-0_1_null",
      group = "Default Group",
      componentName = "PreviewVideoGridList - tablet landscape - 0",
      componentKDoc = "",
      component = @Composable { PreviewVideoGridList() },
      isDefaultStyle = false,
      widthDp = 1080,
      heightDp = 720
    )
