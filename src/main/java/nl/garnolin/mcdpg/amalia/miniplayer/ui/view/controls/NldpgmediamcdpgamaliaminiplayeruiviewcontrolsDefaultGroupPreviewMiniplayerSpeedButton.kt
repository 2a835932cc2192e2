package nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * A single ShowkaseBrowserComponent rather than a list, because this preview takes no parameter. Its id therefore has
 * no trailing index.
 */
public val nldpgmediamcdpgamaliaminiplayeruiviewcontrolsDefaultGroupPreviewMiniplayerSpeedButton: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey = "nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls_null_DefaultGroup_PreviewMiniplayerSpeedButton_0_null",
        group = "Default Group",
        componentName = "PreviewMiniplayerSpeedButton",
        componentKDoc = "",
        component = {
        
            PreviewMiniplayerSpeedButton()
        
        },
        isDefaultStyle = false
    )
