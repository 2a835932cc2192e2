/*
 * Builds the Showkase browser entries for the play/pause button preview: one per theme supplied by
 * PreviewProviderMiniplayerTheme, each drawing PreviewMiniplayerPlayPauseButton with that theme.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewProviderMiniplayerTheme
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerThemeData

/**
 * mapIndexed adds each value's position to the end of the component key, so keys stay distinct
 * even when two themes are equal. For example, three themes give keys ending in _0, _1 and _2.
 */
public val nldpgmediamcdpgamaliaminiplayeruiviewcontrolsDefaultGroupPreviewMiniplayerPlayPauseButton: List<ShowkaseBrowserComponent> =
    PreviewProviderMiniplayerTheme().values.iterator().asSequence().mapIndexed { index, previewParam: MCDPGMiniplayerThemeData -> 
    
        ShowkaseBrowserComponent(
            componentKey = "nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls_null_DefaultGroup_PreviewMiniplayerPlayPauseButton_0_null_$index",
            group = "Default Group",
            componentName = "PreviewMiniplayerPlayPauseButton",
            componentKDoc = "",
            component = {
            
                PreviewMiniplayerPlayPauseButton(previewParam = previewParam)
            
            },
            isDefaultStyle = false
        )
    }.toList()
