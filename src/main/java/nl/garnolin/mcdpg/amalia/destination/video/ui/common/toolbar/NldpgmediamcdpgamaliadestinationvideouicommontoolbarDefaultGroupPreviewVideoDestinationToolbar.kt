/*
 * Registers the toolbar preview as a Showkase browser component in the Default Group, rendered by
 * calling PreviewVideoDestinationToolbar.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Its key follows the same package, group and name pattern as the fade-in app bar entry in this
 * package.
 */
val nldpgmediamcdpgamaliadestinationvideouicommontoolbarDefaultGroupPreviewVideoDestinationToolbar =
    ShowkaseBrowserComponent(
        componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar_null_DefaultGroup_PreviewVideoDestinationToolbar_0_null",
        group = "Default Group",
        componentName = "PreviewVideoDestinationToolbar",
        componentKDoc = "",
        component = @Composable { PreviewVideoDestinationToolbar() },
        isDefaultStyle = false
    )
