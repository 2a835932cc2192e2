/*
 * Registers the PreviewToolbar preview as a Showkase browser component in the "Default Group", so
 * it can be picked and rendered from the Showkase browser.
 */
package nl.garnolin.mcdpg.amalia.destination.common.ui.component.toolbar

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key joins the package, group and preview name.
 */
public val nldpgmediamcdpgamaliadestinationcommonuicomponenttoolbarDefaultGroupPreviewToolbar: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey =
            "nl.garnolin.mcdpg.amalia.destination.common.ui.component.toolbar_null_DefaultGroup_PreviewToolbar_0_null",
        group = "Default Group",
        componentName = "PreviewToolbar",
        componentKDoc = "",
        component = @Composable { PreviewToolbar() },
        isDefaultStyle = false,

    )
