package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.toolbar

import K5.b_2
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * One entry per value from BooleanPreviewProvider, in its order; the index suffix keeps each id
 * distinct, so reordering the provider's values changes which id maps to which value.
 */
val nldpgmediamcdpgamaliadestinationgamesplayeruicomponentstoolbarDefaultGroupToolbarPreview: List<b_2> =
    BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { i, previewParam ->
        b_2(
            "nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.toolbar_null_DefaultGroup_ToolbarPreview_0_null_${i}",
            "Default Group",
            "ToolbarPreview",
            "",
            {
                ToolbarPreview(previewParam)
            },
            null,
            false,
        )
    }.toList()
