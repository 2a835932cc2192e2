/*
 * Creates one Showkase component per PreviewThemeProvider value when this top-level property is
 * first initialized, each showing PreviewMiniplayerWithSubtitle.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui.view

import nl.garnolin.mcdpg.amalia.miniplayer.ui.preview.PreviewThemeProvider
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/** One preview item of PreviewMiniplayerWithSubtitle per preview theme. */
internal val nldpgmediamcdpgamaliaminiplayeruiviewDefaultGroupPreviewMiniplayerWithSubtitle:
    List<ShowkaseBrowserComponent> =
    run {
        // A new provider is created here, and the position of each of its values becomes that
        // entry's index.
        PreviewThemeProvider()
            .values
            .mapIndexed { index, previewParam ->
                val id =
                    "nl.garnolin.mcdpg.amalia.miniplayer.ui.view_null_DefaultGroup_PreviewMiniplayerWithSubtitle_0_null_$index"
                ShowkaseBrowserComponent(
                    componentKey = id,
                    group = "Default Group",
                    componentName = "PreviewMiniplayerWithSubtitle",
                    componentKDoc = "",
                    component =
                        @androidx.compose.runtime.Composable
                        {
                            // Each lambda captures its own previewParam, so the first entry
                            // renders with the first value and carries key suffix _0.
                            PreviewMiniplayerWithSubtitle(previewParam)
                        },
                    isDefaultStyle = false,
                )
            }
            .toList()
    }
