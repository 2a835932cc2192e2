/*
 * Lists one browser entry per theme value from PreviewProviderMiniplayerTheme, and each entry
 * shows PreviewMiniplayerCloseButton drawn with that value.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewProviderMiniplayerTheme

/**
 * Evaluated once, on first access; toList forces the lazy sequence, so every entry exists before
 * the list is returned.
 */
public val nldpgmediamcdpgamaliaminiplayeruiviewcontrolsDefaultGroupPreviewMiniplayerCloseButton:
    List<ShowkaseBrowserComponent> = PreviewProviderMiniplayerTheme().values.iterator().asSequence().mapIndexed {
        previewIndex,
        previewParam ->
    ShowkaseBrowserComponent(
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
