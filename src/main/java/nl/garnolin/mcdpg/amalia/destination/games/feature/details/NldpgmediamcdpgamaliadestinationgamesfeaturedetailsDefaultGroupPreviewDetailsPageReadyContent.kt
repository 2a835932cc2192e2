/*
 * Builds the list of browser entries that show PreviewDetailsPageReadyContent under the group
 * "Default Group", once, when this file-level property is initialized. BooleanPreviewProvider
 * values are read in order as a lazy sequence, and toList then fixes one entry per value so later
 * reads reuse the same list.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One preview entry per value of the parameter provider, keyed by its index.
val nldpgmediamcdpgamaliadestinationgamesfeaturedetailsDefaultGroupPreviewDetailsPageReadyContent: List<ShowkaseBrowserComponent> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.games.feature.details_null_DefaultGroup_PreviewDetailsPageReadyContent_0_null_" + index,
        "Default Group",
        "PreviewDetailsPageReadyContent",
        "",
        @Composable {
            // Each lambda captures its own previewParam, so entry n always renders with the nth
            // provider value. The index suffix on the key is the only part that differs between
            // entries, which keeps their keys distinct.
            PreviewDetailsPageReadyContent(
                previewParam,
            )
        },
        null,
        false,
    )
}.toList()
