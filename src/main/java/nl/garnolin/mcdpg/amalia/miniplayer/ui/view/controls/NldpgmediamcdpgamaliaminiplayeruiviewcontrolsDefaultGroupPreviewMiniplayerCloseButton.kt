package nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls

import K5.b_2
import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewProviderMiniplayerTheme

/**
 * One entry per theme value, in the provider's iteration order; reordering the provider's values
 * changes which id belongs to which theme.
 */
public val nldpgmediamcdpgamaliaminiplayeruiviewcontrolsDefaultGroupPreviewMiniplayerCloseButton:
    List<b_2> = PreviewProviderMiniplayerTheme().values.iterator().asSequence().mapIndexed {
        previewIndex,
        previewParam ->
    b_2(
            "nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls_null_DefaultGroup_PreviewMiniplayerCloseButton_0_null_$previewIndex",
            "Default Group",
            "PreviewMiniplayerCloseButton",
            "",
            {
    PreviewMiniplayerCloseButton(previewParam)
            },
            null,
            false
    )
    }.toList()
