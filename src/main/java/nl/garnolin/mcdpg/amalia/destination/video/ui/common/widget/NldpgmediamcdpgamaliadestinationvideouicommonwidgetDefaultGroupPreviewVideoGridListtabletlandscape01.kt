package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import preview.PreviewItem

/**
 * Landscape tablet preview of PreviewVideoGridList at 1080 by 720 dp; same composable as the phone
 * entry, told apart only by name, size and id suffix.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoGridListtabletlandscape01 =
  PreviewItem(
      id =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoGridList-tabletlandscape-0_1_null",
      group = "Default Group",
      name = "PreviewVideoGridList - tablet landscape - 0",
      packageName = "",
      content = @Composable { PreviewVideoGridList() },
      showBackground = false,
      widthDp = 1080,
      heightDp = 720
    )
