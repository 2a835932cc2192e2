/*
 * Registers the PreviewVideoLoadableList preview as an entry in the Showkase browser under Default
 * Group. The object holds a lambda for the preview, and the top-level value builds the component
 * the browser lists.
 */
@file:Suppress("ktlint:standard:filename")

package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

// Holds the preview content as a composable lambda.
internal object DefaultGroupPreviewVideoLoadableList {
    /**
     * Calls PreviewVideoLoadableList with no arguments.
     */
    val lambda1: @Composable () -> Unit = { PreviewVideoLoadableList() }
}

/**
 * Like the other entries without a size, it leaves frame sizing to the browser and sets
 * isDefaultStyle to false.
 */
val nldpgmediamcdpgamaliadestinationvideouicommonwidgetDefaultGroupPreviewVideoLoadableList =
  ShowkaseBrowserComponent(
      componentKey =
        "nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget_null_DefaultGroup_PreviewVideoLoadableList_0_null",
      group = "Default Group",
      componentName = "PreviewVideoLoadableList",
      componentKDoc = "",
      component = @Composable { PreviewVideoLoadableList() },
      isDefaultStyle = false
    )
