package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import preview.PreviewItem

/**
 * Tablet portrait variant of PreviewVideoGridListSkeleton at 768 by 1080 dp; the id ends in "_3",
 * which must stay distinct from the phone and landscape entries.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoGridListSkeletontabletportrait13 =
  PreviewItem(
      id =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoGridListSkeleton-tabletportrait-1_3_null",
      group = "Default Group",
      name = "PreviewVideoGridListSkeleton - tablet portrait - 1",
      packageName = "",
      content = @Composable { PreviewVideoGridListSkeleton() },
      showBackground = false,
      widthDp = 768,
      heightDp = 1080
    )
