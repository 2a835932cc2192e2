package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.toolbar

import K5.b_2

/**
 * Registers a single preview under the "Default Group" heading; the lambda defers composing the
 * toolbar until the entry is shown.
 */
val nldpgmediamcdpgamaliadestinationgamesplayeruicomponentstoolbarDefaultGroupPreviewFloatingToolbar: b_2 = b_2(
        "nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.toolbar_null_DefaultGroup_PreviewFloatingToolbar_0_null",
        "Default Group", "PreviewFloatingToolbar", "",
        {
            PreviewFloatingToolbar()
        },
        null, false, )
