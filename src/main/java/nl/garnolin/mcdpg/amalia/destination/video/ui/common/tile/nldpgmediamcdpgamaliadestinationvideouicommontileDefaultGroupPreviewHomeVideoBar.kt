package nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile

import K5.b_2
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One preview entry per value of the boolean preview parameter.
val nldpgmediamcdpgamaliadestinationvideouicommontileDefaultGroupPreviewHomeVideoBar: List<b_2> =
    BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
        b_2("nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile_null_DefaultGroup_PreviewHomeVideoBar_0_null_$index", "Default Group", "PreviewHomeVideoBar", "", { PreviewHomeVideoBar(previewParam) }, null, false)
    }.toList()
