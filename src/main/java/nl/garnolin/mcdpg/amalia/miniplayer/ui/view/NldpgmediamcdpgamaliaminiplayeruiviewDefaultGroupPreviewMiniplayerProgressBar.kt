/*
 * Lists one browser entry per theme value from PreviewProviderMiniplayerTheme, and each entry
 * shows PreviewMiniplayerProgressBar drawn with that value.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewProviderMiniplayerTheme

public val nldpgmediamcdpgamaliaminiplayeruiviewDefaultGroupPreviewMiniplayerProgressBar:
    List<ShowkaseBrowserComponent> = PreviewProviderMiniplayerTheme().values.iterator().asSequence().mapIndexed {
        // The zero-based index ends each key, so two theme values give keys ending in _0 and _1,
        // and no two entries share a key.
        previewIndex,
        previewParam ->
    ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.miniplayer.ui.view_null_DefaultGroup_PreviewMiniplayerProgressBar_0_null_$previewIndex",
            "Default Group",
            "PreviewMiniplayerProgressBar",
            "",
            {
    PreviewMiniplayerProgressBar(previewParam)
            },
            null,
            false
    )
    }.toList()
