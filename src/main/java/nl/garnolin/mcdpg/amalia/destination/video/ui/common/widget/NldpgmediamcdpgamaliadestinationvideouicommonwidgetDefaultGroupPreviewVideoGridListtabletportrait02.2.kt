package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import preview.PreviewItem

/**
 * Portrait tablet preview of PreviewVideoGridList at 768 by 1080 dp; its id suffix "_2" completes
 * the set of three sizes for this composable.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoGridListtabletportrait02 =
  PreviewItem(
      id =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoGridList-tabletportrait-0_2_null",
      group = "Default Group",
      name = "PreviewVideoGridList - tablet portrait - 0",
      packageName = "",
      content = @Composable { PreviewVideoGridList() },
      showBackground = false,
      widthDp = 768,
      heightDp = 1080
    )
