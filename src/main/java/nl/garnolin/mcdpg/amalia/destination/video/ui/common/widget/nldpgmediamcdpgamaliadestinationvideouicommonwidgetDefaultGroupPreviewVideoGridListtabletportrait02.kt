/*
 * Registers the PreviewVideoGridList preview in the Showkase browser as a tablet portrait entry
 * under Default Group. A top-level value builds the component that the browser lists, and the
 * object keeps a composable lambda calling the same preview.
 */
@file:Suppress("ktlint:standard:filename")

package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// Holds the preview content as a composable lambda.
internal object DefaultGroupPreviewVideoGridListtabletportrait02 {
    /**
     * Calls the same preview function that the component below renders.
     */
    val lambda1: @Composable () -> Unit = { PreviewVideoGridList() }
}

/**
 * The widthDp of 768 and heightDp of 1080 fix the preview frame for the tablet portrait case. The
 * key differs from every other key in these files.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoGridListtabletportrait02 =
  ShowkaseBrowserComponent(
      componentKey =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoGridList-tabletportrait-0_2_null",
      group = "Default Group",
      componentName = "PreviewVideoGridList - tablet portrait - 0",
      componentKDoc = "",
      component = @Composable { PreviewVideoGridList() },
      isDefaultStyle = false,
      widthDp = 768,
      heightDp = 1080
    )
