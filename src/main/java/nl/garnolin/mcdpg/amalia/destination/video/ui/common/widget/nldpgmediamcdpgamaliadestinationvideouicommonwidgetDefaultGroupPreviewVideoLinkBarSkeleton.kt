/*
 * Registers the PreviewVideoLinkBarSkeleton preview with the Showkase browser in Default Group.
 * Both the object's lambda and the component's content call that preview, and the browser reads
 * the top-level value.
 */
@file:Suppress("ktlint:standard:filename")

package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// Holds the preview content as a composable lambda.
internal object DefaultGroupPreviewVideoLinkBarSkeleton {
    /**
     * Calls PreviewVideoLinkBarSkeleton with no arguments.
     */
    val lambda1: @Composable () -> Unit = { PreviewVideoLinkBarSkeleton() }
}

/**
 * The key differs from the PreviewVideoLinkBar key only by the preview name, so a rename must
 * update both componentKey and componentName together.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoLinkBarSkeleton =
  ShowkaseBrowserComponent(
      componentKey =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoLinkBarSkeleton_0_null",
      group = "Default Group",
      componentName = "PreviewVideoLinkBarSkeleton",
      componentKDoc = "",
      component = @Composable { PreviewVideoLinkBarSkeleton() },
      isDefaultStyle = false
    )
