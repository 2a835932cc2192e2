/*
 * Makes one Showkase browser entry per Boolean that BooleanPreviewProvider yields, each rendering
 * PreviewDetailsPageContentSkeleton with that flag, listed under "Default Group".
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * mapIndexed numbers the values in provider order. That index is the only part of the id that
 * differs between entries, so two values give ids ending in _0 and _1. The list is fixed once
 * built.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailsDefaultGroupPreviewDetailsPageContentSkeleton: List<ShowkaseBrowserComponent> = BooleanPreviewProvider()
    .values
    .iterator()
    .asSequence()
    .mapIndexed { index, previewParam ->
        ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.games.feature.details_null_DefaultGroup_PreviewDetailsPageContentSkeleton_0_null_$index",
            "Default Group",
            "PreviewDetailsPageContentSkeleton",
            "",
            { PreviewDetailsPageContentSkeleton(previewParam) },
            isDefaultStyle = false,
        )
    }
    .toList()
