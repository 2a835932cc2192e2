package nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls

import K5.b_2
import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewProviderMiniplayerTheme

/**
 * Each theme value yields one entry whose id ends with its position, so ids stay distinct only
 * while indices are unique.
 */
public val nldpgmediamcdpgamaliaminiplayeruiviewcontrolsDefaultGroupPreviewMiniplayerControls:
    List<b_2> = PreviewProviderMiniplayerTheme().values.iterator().asSequence().mapIndexed {
        previewIndex,
        previewParam ->
    b_2(
            "nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls_null_DefaultGroup_PreviewMiniplayerControls_0_null_$previewIndex",
            "Default Group",
            "PreviewMiniplayerControls",
            "",
            {
    // Rendering is deferred; the captured theme value is passed unchanged to the controls preview.
    PreviewMiniplayerControls(previewParam)
            },
            null,
            false
    )
    }.toList()
