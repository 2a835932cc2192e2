package nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication

import K5.b_2
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * Expands into one entry per value from BooleanPreviewProvider; the index suffix on the id keeps
 * each entry distinct, so a provider yielding false then true gives ids ending in _0 and _1.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspublicationDefaultGroupPreviewGamePublicationSpotlight: List<b_2> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { i, previewParam ->
    b_2(
        id = "nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication_null_DefaultGroup_PreviewGamePublicationSpotlight_0_null_$i",
        group = "Default Group",
        name = "PreviewGamePublicationSpotlight",
        displayName = "",
        content = {
        PreviewGamePublicationSpotlight(
            previewParam
        )
    },
        isDefaultStyle = false
    )
}.toList()
