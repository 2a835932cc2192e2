package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists.selectcarousel

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * One preview entry of PreviewSelectListCarousel per BooleanPreviewProvider value.
 */
val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemplaylistsselectcarouselDefaultGroupPreviewSelectListCarousel: List<ShowkaseBrowserComponent> = BooleanPreviewProvider().values
    .mapIndexed { i, previewParam ->
        ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists.selectcarousel_null_DefaultGroup_PreviewSelectListCarousel_0_null_$i",
            "Default Group",
            "PreviewSelectListCarousel",
            "",
            { PreviewSelectListCarousel(previewParam) },
        )
    }
    .toList()
