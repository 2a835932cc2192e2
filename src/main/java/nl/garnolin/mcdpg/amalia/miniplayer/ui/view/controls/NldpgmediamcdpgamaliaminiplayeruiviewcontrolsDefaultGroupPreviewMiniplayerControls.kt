/*
 * Lists one browser entry per theme value from PreviewProviderMiniplayerTheme, and each entry
 * shows PreviewMiniplayerControls drawn with that value.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewProviderMiniplayerTheme

public val nldpgmediamcdpgamaliaminiplayeruiviewcontrolsDefaultGroupPreviewMiniplayerControls:
    List<ShowkaseBrowserComponent> = PreviewProviderMiniplayerTheme().values.iterator().asSequence().mapIndexed {
        previewIndex,
        previewParam ->
    ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls_null_DefaultGroup_PreviewMiniplayerControls_0_null_$previewIndex",
            "Default Group",
            "PreviewMiniplayerControls",
            "",
            {
    // The lambda defers this call until the entry is rendered, using the theme value captured for
    // this index.
    PreviewMiniplayerControls(previewParam)
            },
            null,
            false
    )
    }.toList()
