/*
 * Builds the component browser entries for the media info preview, with one entry for each value
 * that PreviewThemeProvider returns. Each entry renders PreviewMiniplayerMediaInfo with that
 * theme.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewThemeProvider

/**
 * Each theme's index is added to the end of the component key, so the keys stay distinct. The list
 * keeps the same order as the provider's values.
 */
val nldpgmediamcdpgamaliaminiplayeruiviewcontrolsDefaultGroupPreviewMiniplayerMediaInfo: List<ShowkaseBrowserComponent> =
    PreviewThemeProvider().values
        .iterator()
        .asSequence()
        .mapIndexed { num, previewParam ->
            ShowkaseBrowserComponent(
                componentKey = "nl.garnolin.mcdpg.amalia.miniplayer.ui.view.controls_null_DefaultGroup_PreviewMiniplayerMediaInfo_0_null_$num", group = "Default Group", componentName = "PreviewMiniplayerMediaInfo",
                componentKDoc = "",
                component = { PreviewMiniplayerMediaInfo(previewParam) },
                isDefaultStyle = false
            )
        }
        .toList()
