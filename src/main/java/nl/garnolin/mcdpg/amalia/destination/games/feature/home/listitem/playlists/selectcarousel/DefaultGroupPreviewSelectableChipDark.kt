package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists.selectcarousel

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * One preview entry of PreviewSelectableChipDark per BooleanPreviewProvider value.
 */
val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemplaylistsselectcarouselDefaultGroupPreviewSelectableChipDark: List<ShowkaseBrowserComponent> = BooleanPreviewProvider().values
    .mapIndexed { i, previewParam ->
        ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists.selectcarousel_null_DefaultGroup_PreviewSelectableChipDark_0_null_$i",
            "Default Group",
            "PreviewSelectableChipDark",
            "",
            { PreviewSelectableChipDark(previewParam) },
        )
    }
    .toList()
