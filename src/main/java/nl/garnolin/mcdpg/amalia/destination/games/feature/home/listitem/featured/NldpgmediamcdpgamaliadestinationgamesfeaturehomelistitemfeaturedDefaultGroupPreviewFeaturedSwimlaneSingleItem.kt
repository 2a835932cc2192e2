package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured

import androidx.compose.runtime.Composable
import K5.PreviewItem
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One preview entry per value supplied by the boolean preview provider.
val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemfeaturedDefaultGroupPreviewFeaturedSwimlaneSingleItem: List<PreviewItem> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
    PreviewItem(
        id = "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured_null_DefaultGroup_PreviewFeaturedSwimlaneSingleItem_0_null_${index}",
        group = "Default Group",
        name = "PreviewFeaturedSwimlaneSingleItem",
        description = "",
        content = @Composable {
    // Each entry's id ends with its index in provider order, so reordering the provider's values
    // changes which id maps to which rendered variant.
    PreviewFeaturedSwimlaneSingleItem(previewParam)
},
        isDefaultStyle = false
    )
}.toList()
