/*
 * Builds one Showkase browser entry for each value that BooleanPreviewProvider yields, so
 * ToolbarPreview appears once per parameter under the Default Group.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.toolbar

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * The value's index is appended to each key so entries stay distinct, and the list is built once,
 * when this top-level property is initialized.
 */
val nldpgmediamcdpgamaliadestinationgamesplayeruicomponentstoolbarDefaultGroupToolbarPreview: List<ShowkaseBrowserComponent> =
    BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { i, previewParam ->
        ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.toolbar_null_DefaultGroup_ToolbarPreview_0_null_${i}",
            "Default Group",
            "ToolbarPreview",
            "",
            {
                // Each lambda captures its own previewParam, so every entry renders with the value
                // it was created for.
                ToolbarPreview(previewParam)
            },
            null,
            false,
        )
    }.toList()
