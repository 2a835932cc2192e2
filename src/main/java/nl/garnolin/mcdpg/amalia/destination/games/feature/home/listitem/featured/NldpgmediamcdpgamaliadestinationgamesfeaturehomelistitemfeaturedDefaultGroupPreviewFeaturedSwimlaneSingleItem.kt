/*
 * Lists the single-item featured swimlane preview in the Showkase browser once per boolean preview
 * value; mapIndexed pairs each value with its position before toList fills the list.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One preview entry per value supplied by the boolean preview provider.
val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemfeaturedDefaultGroupPreviewFeaturedSwimlaneSingleItem: List<ShowkaseBrowserComponent> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
    ShowkaseBrowserComponent(
        componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured_null_DefaultGroup_PreviewFeaturedSwimlaneSingleItem_0_null_${index}",
        group = "Default Group",
        componentName = "PreviewFeaturedSwimlaneSingleItem",
        componentKDoc = "",
        component = @Composable {
    // Runs when the browser composes this entry, using the value captured for its index; a
    // provider with two values would give keys ending in _0 and _1.
    PreviewFeaturedSwimlaneSingleItem(previewParam)
},
        isDefaultStyle = false
    )
}.toList()
