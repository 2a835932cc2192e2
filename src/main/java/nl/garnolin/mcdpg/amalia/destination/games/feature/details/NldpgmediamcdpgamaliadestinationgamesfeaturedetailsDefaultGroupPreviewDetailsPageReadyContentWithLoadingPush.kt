/*
 * Produces the browser entries for PreviewDetailsPageReadyContentWithLoadingPush in "Default
 * Group", built once at file-level initialization. Values from BooleanPreviewProvider are paired
 * with their position by mapIndexed, and the final toList makes the sequence into a stored list,
 * so each provider value maps to exactly one entry.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

// One preview entry per value of the parameter provider, keyed by its index.
val nldpgmediamcdpgamaliadestinationgamesfeaturedetailsDefaultGroupPreviewDetailsPageReadyContentWithLoadingPush: List<ShowkaseBrowserComponent> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
    ShowkaseBrowserComponent(
        "nl.garnolin.mcdpg.amalia.destination.games.feature.details_null_DefaultGroup_PreviewDetailsPageReadyContentWithLoadingPush_0_null_" + index,
        "Default Group",
        "PreviewDetailsPageReadyContentWithLoadingPush",
        "",
        @Composable {
            // The preview gets the captured provider value directly. Entry order follows the
            // provider's value order, so reordering the provider changes which key suffix belongs
            // to which value.
            PreviewDetailsPageReadyContentWithLoadingPush(
                previewParam,
            )
        },
        null,
        false,
    )
}.toList()
