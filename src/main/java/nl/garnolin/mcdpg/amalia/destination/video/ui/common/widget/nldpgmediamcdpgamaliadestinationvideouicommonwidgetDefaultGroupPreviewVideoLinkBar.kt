/*
 * Registers the PreviewVideoLinkBar preview in the Showkase browser under Default Group. The
 * top-level value is the listed component, and the object keeps a separate lambda for the same
 * preview call.
 */
@file:Suppress("ktlint:standard:filename")

package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// Holds the preview content as a composable lambda.
internal object DefaultGroupPreviewVideoLinkBar {
    /**
     * Holds a no-argument PreviewVideoLinkBar call.
     */
    val lambda1: @Composable () -> Unit = { PreviewVideoLinkBar() }
}

/**
 * The componentName is the label shown for this entry. The key embeds the package and preview
 * name, which keeps it apart from the other entries here.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoLinkBar =
  ShowkaseBrowserComponent(
      componentKey =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoLinkBar_0_null",
      group = "Default Group",
      componentName = "PreviewVideoLinkBar",
      componentKDoc = "",
      component = @Composable { PreviewVideoLinkBar() },
      isDefaultStyle = false
    )
