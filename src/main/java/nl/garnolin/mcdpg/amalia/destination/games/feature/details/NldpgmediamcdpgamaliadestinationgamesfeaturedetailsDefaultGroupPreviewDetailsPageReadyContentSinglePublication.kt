/*
 * Collects preview browser entries for PreviewDetailsPageReadyContentSinglePublication under
 * "Default Group", evaluated once when the file-level property is set up. Provider values flow
 * through mapIndexed in the order the provider yields them, and toList turns the lazy sequence
 * into a fixed list so no value is read again later.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One preview entry per value of the parameter provider, keyed by its index.
val nldpgmediamcdpgamaliadestinationgamesfeaturedetailsDefaultGroupPreviewDetailsPageReadyContentSinglePublication: List<ShowkaseBrowserComponent> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.games.feature.details_null_DefaultGroup_PreviewDetailsPageReadyContentSinglePublication_0_null_" + index,
        "Default Group",
        "PreviewDetailsPageReadyContentSinglePublication",
        "",
        @Composable {
            // The composable runs only when an entry is displayed, but previewParam is bound here
            // per entry. Two values therefore give two entries whose keys differ only by the
            // trailing index, 0 or 1.
            PreviewDetailsPageReadyContentSinglePublication(
                previewParam,
            )
        },
        null,
        false,
    )
}.toList()
