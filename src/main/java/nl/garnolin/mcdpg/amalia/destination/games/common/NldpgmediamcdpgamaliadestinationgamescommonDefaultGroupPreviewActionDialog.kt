package nl.garnolin.mcdpg.amalia.destination.games.common

import K5.b_2
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One preview entry per value of the boolean preview parameter.
public val nldpgmediamcdpgamaliadestinationgamescommonDefaultGroupPreviewActionDialog:List<b_2> =
    BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
      b_2(
        "nl.garnolin.mcdpg.amalia.destination.games.common_null_DefaultGroup_PreviewActionDialog_0_null_" + index,
        "Default Group",
        "PreviewActionDialog",
        "",
        { PreviewActionDialog(previewParam) },
        null,
        false,
      )
    }.toList()
