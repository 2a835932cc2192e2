package nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewProviderMiniplayerTheme
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerThemeData

/**
 * One ShowkaseBrowserComponent per value of PreviewProviderMiniplayerTheme, in the provider's order. The list is built
 * once when the property is first read, and toList copies it, so later changes in the provider are
 * not picked up. An empty provider gives an empty list.
 */
public val nldpgmediamcdpgamaliaminiplayeruiviewcontrolsDefaultGroupPreviewMiniplayerCoverArt: List<ShowkaseBrowserComponent> =
    PreviewProviderMiniplayerTheme().values.iterator().asSequence().mapIndexed { index, previewParam: MCDPGMiniplayerThemeData -> 
    
        ShowkaseBrowserComponent(
            componentKey = "nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls_null_DefaultGroup_PreviewMiniplayerCoverArt_0_null_$index",
            group = "Default Group",
            componentName = "PreviewMiniplayerCoverArt",
            componentKDoc = "",
            component = {
            
                PreviewMiniplayerCoverArt(previewParam = previewParam)
            
            },
            isDefaultStyle = false
        )
    }.toList()
