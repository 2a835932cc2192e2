package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists.selectcarousel

import K5.b_2
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * One preview entry of PreviewSelectListCarousel per BooleanPreviewProvider value.
 */
val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemplaylistsselectcarouselDefaultGroupPreviewSelectListCarousel: List<b_2> = BooleanPreviewProvider().values
    .mapIndexed { i, previewParam ->
        b_2(
            "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.playlists.selectcarousel_null_DefaultGroup_PreviewSelectListCarousel_0_null_$i",
            "Default Group",
            "PreviewSelectListCarousel",
            "",
            { PreviewSelectListCarousel(previewParam) },
        )
    }
    .toList()
