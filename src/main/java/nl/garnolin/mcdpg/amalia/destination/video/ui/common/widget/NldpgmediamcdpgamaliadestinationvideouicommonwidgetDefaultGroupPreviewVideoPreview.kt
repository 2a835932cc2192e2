package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import preview.PreviewItem

/**
 * Preview entry for PreviewVideoPreview; the id follows the same pattern as the other entries,
 * package, group and name.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoPreview =
  PreviewItem(
      id =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoPreview_0_null",
      group = "Default Group",
      name = "PreviewVideoPreview",
      packageName = "",
      content = @Composable { PreviewVideoPreview() },
      showBackground = false
    )
