/*
 * Builds the Showkase browser entries for PreviewGameBundleHeader, one per value from
 * BooleanPreviewProvider, each rendering the header with that value.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.bundles

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * mapIndexed appends each value's position to the component key, so entries sharing group and name
 * still get separate keys; the second value's key ends in _1.
 */
internal val nldpgmediamcdpgamaliadestinationgamesfeaturehomelistitembundlesDefaultGroupPreviewGameBundleHeader: List<ShowkaseBrowserComponent> =
    BooleanPreviewProvider().values.mapIndexed { index0, previewParam ->
        ShowkaseBrowserComponent(
            componentKey = "nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.bundles_null_DefaultGroup_PreviewGameBundleHeader_0_null_$index0",
            group = "Default Group",
            componentName = "PreviewGameBundleHeader",
            componentKDoc = "",
            component = { PreviewGameBundleHeader(previewParam) },
            isDefaultStyle = false,
        )
    }.toList()
