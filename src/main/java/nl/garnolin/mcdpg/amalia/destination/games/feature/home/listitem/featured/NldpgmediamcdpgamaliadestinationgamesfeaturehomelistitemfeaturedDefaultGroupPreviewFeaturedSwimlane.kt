/*
 * Registers the featured swimlane preview in the Showkase browser once per value from the boolean
 * preview provider, and toList builds the whole list when the property is initialized. The index
 * appended to each component key keeps entries distinct, since they share the same name and group.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One preview entry per value supplied by the boolean preview provider.
val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemfeaturedDefaultGroupPreviewFeaturedSwimlane: List<ShowkaseBrowserComponent> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
    ShowkaseBrowserComponent(
        componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured_null_DefaultGroup_PreviewFeaturedSwimlane_0_null_${index}",
        group = "Default Group",
        componentName = "PreviewFeaturedSwimlane",
        componentKDoc = "",
        component = @Composable {
    // Each lambda captures its own previewParam, so entry n renders with the provider's nth value.
    PreviewFeaturedSwimlane(previewParam)
},
        isDefaultStyle = false
    )
}.toList()
