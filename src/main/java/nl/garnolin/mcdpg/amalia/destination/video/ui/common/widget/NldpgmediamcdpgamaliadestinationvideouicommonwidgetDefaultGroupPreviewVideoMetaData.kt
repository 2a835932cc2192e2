/*
 * Registers PreviewVideoMetaData in "Default Group" as a Showkase preview with an empty KDoc.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * It passes no widthDp or heightDp, so sizing is left to the constructor's defaults, unlike the
 * fixed-size grid list entries.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoMetaData =
  ShowkaseBrowserComponent(
      componentKey =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoMetaData_0_null",
      group = "Default Group",
      componentName = "PreviewVideoMetaData",
      componentKDoc = "",
      component = @Composable { PreviewVideoMetaData() },
      isDefaultStyle = false
    )
