/*
 * Registers PreviewFloatingToolbar as a single Showkase browser component in Default Group, so the
 * browser can render it by invoking the preview lambda.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui.components

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

internal val nldpgmediamcdpgamaliagameoverlayuicomponentsDefaultGroupPreviewFloatingToolbar = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.game.overlay.ui.components_null_DefaultGroup_PreviewFloatingToolbar_0_null",
    "Default Group",
    "PreviewFloatingToolbar",
    "",
    {
        PreviewFloatingToolbar()
    },
    null,
    false
)
