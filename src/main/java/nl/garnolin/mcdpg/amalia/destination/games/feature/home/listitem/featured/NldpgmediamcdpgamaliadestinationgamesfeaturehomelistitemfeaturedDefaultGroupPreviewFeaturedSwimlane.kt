package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured

import androidx.compose.runtime.Composable
import K5.PreviewItem
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One preview entry per value supplied by the boolean preview provider.
val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemfeaturedDefaultGroupPreviewFeaturedSwimlane: List<PreviewItem> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
    PreviewItem(
        id = "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured_null_DefaultGroup_PreviewFeaturedSwimlane_0_null_${index}",
        group = "Default Group",
        name = "PreviewFeaturedSwimlane",
        description = "",
        content = @Composable {
    // The list is built once when this property is first read, but each lambda captures its own
    // previewParam, so every entry renders with the provider value at its index rather than the
    // last one iterated.
    PreviewFeaturedSwimlane(previewParam)
},
        isDefaultStyle = false
    )
}.toList()
