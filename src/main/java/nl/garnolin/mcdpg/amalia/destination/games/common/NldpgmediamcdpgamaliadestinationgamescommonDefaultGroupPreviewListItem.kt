package nl.garnolin.mcdpg.amalia.destination.games.common

import K5.b_2
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One preview entry per value of the boolean preview parameter.
public val nldpgmediamcdpgamaliadestinationgamescommonDefaultGroupPreviewListItem:List<b_2> =
    BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
      b_2(
        "nl.garnolin.mcdpg.amalia.destination.games.common_null_DefaultGroup_PreviewListItem_0_null_" + index,
        "Default Group",
        "PreviewListItem",
        "",
        { PreviewListItem(previewParam) },
        null,
        false,
      )
    }.toList()
