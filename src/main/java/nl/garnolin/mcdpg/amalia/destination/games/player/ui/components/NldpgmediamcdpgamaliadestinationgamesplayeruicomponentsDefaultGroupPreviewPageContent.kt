package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components

import K5.b_2
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One preview entry per value supplied by BooleanPreviewProvider.
public val nldpgmediamcdpgamaliadestinationgamesplayeruicomponentsDefaultGroupPreviewPageContent: List<b_2> =
    BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { idx, param ->
        b_2(
            "nl.garnolin.mcdpg.amalia.destination.games.player.ui.components_${null}_DefaultGroup_PreviewPageContent_0_${null}_$idx",
            "Default Group",
            "PreviewPageContent",
            "",
            { PreviewPageContent(param) },
            null,
            false,
        )
    }.toList()
