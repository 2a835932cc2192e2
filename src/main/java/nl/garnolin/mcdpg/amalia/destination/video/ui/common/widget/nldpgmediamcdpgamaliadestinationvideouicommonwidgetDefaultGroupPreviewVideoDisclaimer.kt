package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * @suppress
 */
internal val DefaultGroupPreviewVideoDisclaimer = @Composable { PreviewVideoDisclaimer() }

/**
 * Wraps PreviewVideoDisclaimer as a ShowkaseBrowserComponent in "Default Group", drawn without a background and
 * with no fixed width or height.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoDisclaimer =
  ShowkaseBrowserComponent(
      componentKey =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoDisclaimer_0_null",
      group = "Default Group",
      componentName = "PreviewVideoDisclaimer",
      componentKDoc = "",
      component = @Composable { PreviewVideoDisclaimer() },
      isDefaultStyle = false
    )
