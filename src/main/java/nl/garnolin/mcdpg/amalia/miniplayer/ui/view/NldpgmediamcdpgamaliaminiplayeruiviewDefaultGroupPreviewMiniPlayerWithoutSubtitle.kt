/*
 * Builds, once when this top-level property is initialized, a Showkase component list with one
 * entry per value of PreviewThemeProvider, each rendering PreviewMiniPlayerWithoutSubtitle with
 * that value.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view

import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewThemeProvider
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/** One preview item of PreviewMiniPlayerWithoutSubtitle per preview theme. */
internal val nldpgmediamcdpgamaliaminiplayeruiviewDefaultGroupPreviewMiniPlayerWithoutSubtitle: List<
  ShowkaseBrowserComponent,
> =
    run {
        // The order of the provider's values fixes each entry's index, and an empty set of values
        // yields an empty list.
        PreviewThemeProvider()
            .values
            .mapIndexed { index, previewParam ->
                val id =
                    "nl.garnolin.mcdpg.amalia.miniplayer.ui.view_null_DefaultGroup_PreviewMiniPlayerWithoutSubtitle_0_null_$index"
                // The key ends with the index, so the third value gets suffix _2 and entries
                // sharing this name still get distinct keys.
                ShowkaseBrowserComponent(
                    componentKey = id,
                    group = "Default Group",
                    componentName = "PreviewMiniPlayerWithoutSubtitle",
                    componentKDoc = "",
                    component =
                        @androidx.compose.runtime.Composable
                        {
                            PreviewMiniPlayerWithoutSubtitle(previewParam)
                        },
                    isDefaultStyle = false,
                )
            }
            .toList()
    }
