package nl.garnolin.mcdpg.amalia.miniplayer.ui.view

import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewThemeProvider
import t5.PreviewItem

/** One preview item of PreviewMiniplayerWithSubtitle per preview theme. */
internal val nldpgmediamcdpgamaliaminiplayeruiviewDefaultGroupPreviewMiniplayerWithSubtitle:
    List<PreviewItem> =
    run {
        // Produces one item per theme value, in provider order; no values means an empty list.
        PreviewThemeProvider()
            .values
            .mapIndexed { index, previewParam ->
                val id =
                    "nl.garnolin.mcdpg.amalia.miniplayer.ui.view_null_DefaultGroup_PreviewMiniplayerWithSubtitle_0_null_$index"
                // Ids differ only by the trailing theme index; reordering themes changes which id
                // maps to which theme.
                PreviewItem(
                    id = id,
                    groupName = "Default Group",
                    name = "PreviewMiniplayerWithSubtitle",
                    apiLevel = "",
                    view =
                        @androidx.compose.runtime.Composable
                        {
                            PreviewMiniplayerWithSubtitle(previewParam)
                        },
                    showSystemUi = false,
                )
            }
            .toList()
    }
