package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import preview.PreviewItem

/**
 * Phone variant of PreviewVideoGridListSkeleton at 360 by 640 dp; the id carries the suffix
 * "-phone-1_1", which keeps it apart from the tablet variants of the same composable.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoGridListSkeletonphone11 =
  PreviewItem(
      id =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoGridListSkeleton-phone-1_1_null",
      group = "Default Group",
      name = "PreviewVideoGridListSkeleton - phone - 1",
      packageName = "",
      content = @Composable { PreviewVideoGridListSkeleton() },
      showBackground = false,
      widthDp = 360,
      heightDp = 640
    )
