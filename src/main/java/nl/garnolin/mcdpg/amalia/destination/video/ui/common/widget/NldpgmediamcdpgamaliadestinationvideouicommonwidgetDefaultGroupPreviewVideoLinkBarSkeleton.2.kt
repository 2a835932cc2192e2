package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import preview.PreviewItem

/**
 * Preview entry for PreviewVideoLinkBarSkeleton, the loading counterpart listed beside
 * PreviewVideoLinkBar.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoLinkBarSkeleton =
  PreviewItem(
      id =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoLinkBarSkeleton_0_null",
      group = "Default Group",
      name = "PreviewVideoLinkBarSkeleton",
      packageName = "",
      content = @Composable { PreviewVideoLinkBarSkeleton() },
      showBackground = false
    )
