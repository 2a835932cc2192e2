package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import preview.PreviewItem

/**
 * Preview entry for PreviewVideoHeroButtonBar in "Default Group", shown without a background and
 * with no fixed size set.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoHeroButtonBar =
  PreviewItem(
      id =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoHeroButtonBar_0_null",
      group = "Default Group",
      name = "PreviewVideoHeroButtonBar",
      packageName = "",
      content = @Composable { PreviewVideoHeroButtonBar() },
      showBackground = false
    )
