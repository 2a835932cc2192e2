/*
 * Produces Showkase browser entries for PreviewFeaturedColumnSkeleton, one per value from
 * BooleanPreviewProvider, all placed in the "Default Group" group.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * The sequence is lazy, but toList at the end evaluates it once, when this top-level property is
 * initialized, so the provider's values are read only at that point.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitemfeaturedDefaultGroupPreviewFeaturedColumnSkeleton: List<ShowkaseBrowserComponent> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index: Int, previewParam: Boolean ->
  val id: String = "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.featured_null_DefaultGroup_PreviewFeaturedColumnSkeleton_0_null_" + index
  ShowkaseBrowserComponent(
    componentKey = id,
    group = "Default Group",
    componentName = "PreviewFeaturedColumnSkeleton",
    componentKDoc = "",
    component = @Composable {
      PreviewFeaturedColumnSkeleton(previewParam)
    },
    isDefaultStyle = false
  )
}.toList()
