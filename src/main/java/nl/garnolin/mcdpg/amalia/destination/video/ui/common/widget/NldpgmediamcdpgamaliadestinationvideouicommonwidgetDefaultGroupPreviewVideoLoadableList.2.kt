package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import preview.PreviewItem

/**
 * Preview entry for PreviewVideoLoadableList; packageName is left empty, as in every other entry
 * here.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoLoadableList =
  PreviewItem(
      id =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoLoadableList_0_null",
      group = "Default Group",
      name = "PreviewVideoLoadableList",
      packageName = "",
      content = @Composable { PreviewVideoLoadableList() },
      showBackground = false
    )
