package nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls

import K5.b_2

/**
 * A single b_2 rather than a list, because this preview takes no parameter. Its id therefore has
 * no trailing index.
 */
public val nldpgmediamcdpgamaliaminiplayeruiviewcontrolsDefaultGroupPreviewMiniplayerSpeedButton: b_2 =
    b_2(
        id = "nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls_null_DefaultGroup_PreviewMiniplayerSpeedButton_0_null",
        group = "Default Group",
        name = "PreviewMiniplayerSpeedButton",
        layout = "",
        content = {
        
            PreviewMiniplayerSpeedButton()
        
        },
        isDefault = false
    )
