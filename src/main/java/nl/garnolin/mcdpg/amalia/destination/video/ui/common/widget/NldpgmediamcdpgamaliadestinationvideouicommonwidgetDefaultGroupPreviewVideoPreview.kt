/*
 * Registers PreviewVideoPreview under "Default Group" so the Showkase browser can list and render
 * it.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Like the metadata entry, it passes no size, and its key ends in "_0_null".
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoPreview =
  ShowkaseBrowserComponent(
      componentKey =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoPreview_0_null",
      group = "Default Group",
      componentName = "PreviewVideoPreview",
      componentKDoc = "",
      component = @Composable { PreviewVideoPreview() },
      isDefaultStyle = false
    )
