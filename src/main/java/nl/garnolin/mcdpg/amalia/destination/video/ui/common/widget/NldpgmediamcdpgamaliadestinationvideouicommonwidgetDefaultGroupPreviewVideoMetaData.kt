package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import preview.PreviewItem

/**
 * Preview entry for PreviewVideoMetaData in "Default Group", drawn without a background at the
 * default size.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoMetaData =
  PreviewItem(
      id =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoMetaData_0_null",
      group = "Default Group",
      name = "PreviewVideoMetaData",
      packageName = "",
      content = @Composable { PreviewVideoMetaData() },
      showBackground = false
    )
