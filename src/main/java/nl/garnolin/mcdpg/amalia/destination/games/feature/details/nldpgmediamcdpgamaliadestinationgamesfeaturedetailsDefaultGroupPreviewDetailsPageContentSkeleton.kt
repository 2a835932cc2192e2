package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import K5.b_2
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * Entries follow the order of the Boolean provider's values, and each value's index ends its id.
 * The lambda captures that value, so the skeleton preview renders only when invoked, not while
 * this list is built.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailsDefaultGroupPreviewDetailsPageContentSkeleton: List<b_2> = BooleanPreviewProvider()
    .values
    .iterator()
    .asSequence()
    .mapIndexed { index, previewParam ->
        b_2(
            "nl.garnolin.mcdpg.amalia.destination.games.feature.details_null_DefaultGroup_PreviewDetailsPageContentSkeleton_0_null_$index",
            "Default Group",
            "PreviewDetailsPageContentSkeleton",
            "",
            { PreviewDetailsPageContentSkeleton(previewParam) },
            enabled = false,
        )
    }
    .toList()
