package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import preview.PreviewItem

/**
 * Wraps PreviewVideoDisclaimer as a PreviewItem in "Default Group", drawn without a background and
 * with no fixed width or height.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoDisclaimer =
  PreviewItem(
      id =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoDisclaimer_0_null",
      group = "Default Group",
      name = "PreviewVideoDisclaimer",
      packageName = "",
      content = @Composable { PreviewVideoDisclaimer() },
      showBackground = false
    )
