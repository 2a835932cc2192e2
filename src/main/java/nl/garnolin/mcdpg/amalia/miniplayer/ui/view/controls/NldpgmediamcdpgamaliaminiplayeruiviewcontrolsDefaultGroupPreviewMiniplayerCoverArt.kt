package nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls

import K5.b_2
import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewProviderMiniplayerTheme
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerThemeData

/**
 * One b_2 per value of PreviewProviderMiniplayerTheme, in the provider's order. The list is built
 * once when the property is first read, and toList copies it, so later changes in the provider are
 * not picked up. An empty provider gives an empty list.
 */
public val nldpgmediamcdpgamaliaminiplayeruiviewcontrolsDefaultGroupPreviewMiniplayerCoverArt: List<b_2> =
    PreviewProviderMiniplayerTheme().values.iterator().asSequence().mapIndexed { index, previewParam: MCDPGMiniplayerThemeData -> 
    
        b_2(
            id = "nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls_null_DefaultGroup_PreviewMiniplayerCoverArt_0_null_$index",
            group = "Default Group",
            name = "PreviewMiniplayerCoverArt",
            layout = "",
            content = {
            
                PreviewMiniplayerCoverArt(previewParam = previewParam)
            
            },
            isDefault = false
        )
    }.toList()
