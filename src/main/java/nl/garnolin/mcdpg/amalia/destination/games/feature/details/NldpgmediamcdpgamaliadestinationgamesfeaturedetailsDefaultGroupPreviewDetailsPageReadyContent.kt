package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import K5.b_2
import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One preview entry per value of the parameter provider, keyed by its index.
val nldpgmediamcdpgamaliadestinationgamesfeaturedetailsDefaultGroupPreviewDetailsPageReadyContent: List<b_2> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
    b_2(
        "nl.garnolin.mcdpg.amalia.destination.games.feature.details_null_DefaultGroup_PreviewDetailsPageReadyContent_0_null_" + index,
        "Default Group",
        "PreviewDetailsPageReadyContent",
        "",
        @Composable {
            // The lambda captures this entry's previewParam, so each list element renders the
            // preview with its own provider value. The index suffix keeps the ids distinct; two
            // values would give ids ending 0 and 1.
            PreviewDetailsPageReadyContent(
                previewParam,
            )
        },
        null,
        false,
    )
}.toList()
