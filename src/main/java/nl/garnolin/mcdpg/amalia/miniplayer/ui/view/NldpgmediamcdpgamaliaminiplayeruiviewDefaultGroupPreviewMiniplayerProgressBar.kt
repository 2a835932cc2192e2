package nl.garnolin.mcdpg.amalia.miniplayer.ui.view

import K5.b_2
import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewProviderMiniplayerTheme

/**
 * One entry per value of PreviewProviderMiniplayerTheme, built eagerly when this property is first
 * initialised; an empty provider gives an empty list.
 */
public val nldpgmediamcdpgamaliaminiplayeruiviewDefaultGroupPreviewMiniplayerProgressBar:
    List<b_2> = PreviewProviderMiniplayerTheme().values.iterator().asSequence().mapIndexed {
        previewIndex,
        previewParam ->
    b_2(
            "nl.garnolin.mcdpg.amalia.miniplayer.ui.view_null_DefaultGroup_PreviewMiniplayerProgressBar_0_null_$previewIndex",
            "Default Group",
            "PreviewMiniplayerProgressBar",
            "",
            {
    // The lambda defers composing the close button until the entry is rendered.
    PreviewMiniplayerProgressBar(previewParam)
            },
            null,
            false
    )
    }.toList()
