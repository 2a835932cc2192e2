package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists.selectcarousel

import K5.b_2
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * One preview entry of PreviewSelectableChipLight per BooleanPreviewProvider value.
 */
val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemplaylistsselectcarouselDefaultGroupPreviewSelectableChipLight: List<b_2> = BooleanPreviewProvider().values
    .mapIndexed { i, previewParam ->
        b_2(
            "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists.selectcarousel_null_DefaultGroup_PreviewSelectableChipLight_0_null_$i",
            "Default Group",
            "PreviewSelectableChipLight",
            "",
            { PreviewSelectableChipLight(previewParam) },
        )
    }
    .toList()
