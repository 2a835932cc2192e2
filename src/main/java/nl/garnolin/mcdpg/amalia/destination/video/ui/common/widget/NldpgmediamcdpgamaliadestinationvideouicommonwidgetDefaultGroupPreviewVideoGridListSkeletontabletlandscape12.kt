package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import preview.PreviewItem

/**
 * Tablet landscape variant of PreviewVideoGridListSkeleton at 1080 by 720 dp; it renders the same
 * composable as the phone entry, so only the size and the id suffix "_2" differ.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoGridListSkeletontabletlandscape12 =
  PreviewItem(
      id =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoGridListSkeleton-tabletlandscape-1_2_null",
      group = "Default Group",
      name = "PreviewVideoGridListSkeleton - tablet landscape - 1",
      packageName = "",
      content = @Composable { PreviewVideoGridListSkeleton() },
      showBackground = false,
      widthDp = 1080,
      heightDp = 720
    )
