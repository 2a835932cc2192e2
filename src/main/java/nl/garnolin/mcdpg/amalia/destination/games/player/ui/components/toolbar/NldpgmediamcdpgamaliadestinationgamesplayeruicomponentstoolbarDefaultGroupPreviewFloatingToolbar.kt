/*
 * Registers the PreviewFloatingToolbar preview with the Showkase browser as a single entry in the
 * Default Group.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.toolbar

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val nldpgmediamcdpgamaliadestinationgamesplayeruicomponentstoolbarDefaultGroupPreviewFloatingToolbar: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.toolbar_null_DefaultGroup_PreviewFloatingToolbar_0_null",
        "Default Group", "PreviewFloatingToolbar", "",
        {
            // The lambda runs only when the browser renders this entry.
            PreviewFloatingToolbar()
        },
        null, false, )
