package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists.selectcarousel

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * One preview entry of PreviewSelectableChipLight per BooleanPreviewProvider value.
 */
val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemplaylistsselectcarouselDefaultGroupPreviewSelectableChipLight: List<ShowkaseBrowserComponent> = BooleanPreviewProvider().values
    .mapIndexed { i, previewParam ->
        ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists.selectcarousel_null_DefaultGroup_PreviewSelectableChipLight_0_null_$i",
            "Default Group",
            "PreviewSelectableChipLight",
            "",
            { PreviewSelectableChipLight(previewParam) },
        )
    }
    .toList()
