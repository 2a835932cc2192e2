/*
 * Registers the fade-in app bar preview with the Showkase browser, so it can be opened from the
 * component catalogue under the Default Group. The component lambda only calls
 * PreviewVideoDestinationFadeInAppBar, and the stored KDoc text tells viewers to scroll the list
 * interactively.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The component key joins the package, the group and the preview name with underscores.
 */
val nldpgmediamcdpgamaliadestinationvideouicommontoolbarDefaultGroupPreviewVideoDestinationFadeInAppBar =
    ShowkaseBrowserComponent(
        componentKey = "nl.garnolin.mcdpg.amalia.destination.video.ui.common.toolbar_null_DefaultGroup_PreviewVideoDestinationFadeInAppBar_0_null",
        group = "Default Group",
        componentName = "PreviewVideoDestinationFadeInAppBar",
        componentKDoc = "This preview allows you to test the scrolling fade," +
            "\n by scrolling the list in interactive mode.\n It would be nice to have static renders of the app bar at various scroll positions," +
            "\n but that's not possible due to how the fade works:" +
            "\n it relies on measuring and therefore has a 1-frame lag that Previews cannot render.",
        component = @Composable { PreviewVideoDestinationFadeInAppBar() },
        isDefaultStyle = false
    )
