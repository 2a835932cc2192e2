/*
 * Builds a list of Showkase browser components for PreviewPageContent, one for each value supplied
 * by BooleanPreviewProvider, so each parameter value appears as its own browser entry.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui.components

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One preview entry per value of the parameter provider, keyed by its index
internal val nldpgmediamcdpgamaliagameoverlayuicomponentsDefaultGroupPreviewPageContent = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
      ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.game.overlay.ui.components_null_DefaultGroup_PreviewPageContent_0_null_$index",
        "Default Group",
        "PreviewPageContent",
        "",
        {
          // Each lambda captures its own value, so every entry renders the page with a different
          // parameter.
          PreviewPageContent(previewParam)
        },
        null,
        false
      )
    }.toList()
