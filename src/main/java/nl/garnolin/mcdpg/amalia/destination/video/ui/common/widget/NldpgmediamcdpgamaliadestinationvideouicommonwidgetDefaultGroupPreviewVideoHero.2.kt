package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import preview.PreviewItem

/**
 * Preview entry for PreviewVideoHero; the id embeds the package and the name, so renaming the
 * composable should keep both in step.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoHero =
  PreviewItem(
      id =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoHero_0_null",
      group = "Default Group",
      name = "PreviewVideoHero",
      packageName = "",
      content = @Composable { PreviewVideoHero() },
      showBackground = false
    )
