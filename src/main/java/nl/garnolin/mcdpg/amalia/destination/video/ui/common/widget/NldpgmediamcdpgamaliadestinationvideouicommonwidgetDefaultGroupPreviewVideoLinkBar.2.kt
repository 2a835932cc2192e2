package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import preview.PreviewItem

/**
 * Preview entry for PreviewVideoLinkBar in "Default Group", with no background and no fixed width
 * or height.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoLinkBar =
  PreviewItem(
      id =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoLinkBar_0_null",
      group = "Default Group",
      name = "PreviewVideoLinkBar",
      packageName = "",
      content = @Composable { PreviewVideoLinkBar() },
      showBackground = false
    )
