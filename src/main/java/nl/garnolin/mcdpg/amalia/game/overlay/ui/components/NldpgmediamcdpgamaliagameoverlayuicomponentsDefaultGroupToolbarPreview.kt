/*
 * Registers ToolbarPreview as a single Showkase browser component in Default Group, which the
 * browser renders by calling the parameterless lambda.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui.components

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val nldpgmediamcdpgamaliagameoverlayuicomponentsDefaultGroupToolbarPreview = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.game.overlay.ui.components_null_DefaultGroup_ToolbarPreview_0_null",
    "Default Group",
    "ToolbarPreview",
    "",
    {
        ToolbarPreview()
    },
    null,
    false
)
