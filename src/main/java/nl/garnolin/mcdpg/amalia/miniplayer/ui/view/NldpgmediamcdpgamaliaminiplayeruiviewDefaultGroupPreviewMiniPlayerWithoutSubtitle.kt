package nl.garnolin.mcdpg.amalia.miniplayer.ui.view

import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewThemeProvider
import t5.PreviewItem

/** One preview item of PreviewMiniPlayerWithoutSubtitle per preview theme. */
internal val nldpgmediamcdpgamaliaminiplayeruiviewDefaultGroupPreviewMiniPlayerWithoutSubtitle: List<
  PreviewItem,
> =
    run {
        // Builds one item per value of PreviewThemeProvider, in its order; if it yields no values,
        // the list is empty.
        PreviewThemeProvider()
            .values
            .mapIndexed { index, previewParam ->
                val id =
                    "nl.garnolin.mcdpg.amalia.miniplayer.ui.view_null_DefaultGroup_PreviewMiniPlayerWithoutSubtitle_0_null_$index"
                // The index suffix keeps ids distinct across themes, so each id is unique only
                // while theme order stays stable.
                PreviewItem(
                    id = id,
                    groupName = "Default Group",
                    name = "PreviewMiniPlayerWithoutSubtitle",
                    apiLevel = "",
                    view =
                        @androidx.compose.runtime.Composable
                        {
                            // Each lambda captures its own previewParam, so every item renders
                            // with its own theme.
                            PreviewMiniPlayerWithoutSubtitle(previewParam)
                        },
                    showSystemUi = false,
                )
            }
            .toList()
    }
