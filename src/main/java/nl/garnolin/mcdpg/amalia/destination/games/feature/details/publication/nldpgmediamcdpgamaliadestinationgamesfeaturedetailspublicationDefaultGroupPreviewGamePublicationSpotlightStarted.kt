package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import K5.b_2
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * One entry per provider value, like the spotlight list above; the trailing index keeps ids
 * unique, and reordering provider values shifts which parameter each id renders.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewGamePublicationSpotlightStarted: List<b_2> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { i, previewParam ->
    b_2(
        id = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewGamePublicationSpotlightStarted_0_null_$i",
        group = "Default Group",
        name = "PreviewGamePublicationSpotlightStarted",
        displayName = "",
        content = {
        PreviewGamePublicationSpotlightStarted(
            previewParam
        )
    },
        isDefaultStyle = false
    )
}.toList()
