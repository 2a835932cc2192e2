package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import K5.b_2
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * One entry per value from BooleanPreviewProvider, in its iteration order. The list index is
 * appended to each id, so ids stay distinct; changing the provider's value order changes which
 * preview carries which id.
 */
val nldpgmediamcdpgamaliadestinationgamesfeaturedetailsDefaultGroupPreviewDetailsPageReadyContentWithoutPush: List<b_2> =
    BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
        b_2(
            "nl.garnolin.mcdpg.amalia.destination.games.feature.details_null_DefaultGroup_PreviewDetailsPageReadyContentWithoutPush_${0}_null_$index",
            "Default Group",
            "PreviewDetailsPageReadyContentWithoutPush",
            "",
            { PreviewDetailsPageReadyContentWithoutPush(previewParam) },
            null,
            false,
        )
    }.toList()
