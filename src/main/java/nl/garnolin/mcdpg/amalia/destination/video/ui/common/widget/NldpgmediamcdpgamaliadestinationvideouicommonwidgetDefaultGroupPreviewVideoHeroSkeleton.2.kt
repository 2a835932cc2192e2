package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import preview.PreviewItem

/**
 * Preview entry for PreviewVideoHeroSkeleton, listed beside PreviewVideoHero so the loading state
 * can be compared with it.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoHeroSkeleton =
  PreviewItem(
      id =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoHeroSkeleton_0_null",
      group = "Default Group",
      name = "PreviewVideoHeroSkeleton",
      packageName = "",
      content = @Composable { PreviewVideoHeroSkeleton() },
      showBackground = false
    )
