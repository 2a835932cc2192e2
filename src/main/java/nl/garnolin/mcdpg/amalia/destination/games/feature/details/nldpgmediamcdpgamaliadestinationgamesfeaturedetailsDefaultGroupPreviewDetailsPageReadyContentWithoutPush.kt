/*
 * Lists Showkase browser entries for PreviewDetailsPageReadyContentWithoutPush, one for each
 * BooleanPreviewProvider value. toList collects them eagerly when this top-level value is
 * initialized.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

val nldpgmediamcdpgamaliadestinationgamesfeaturedetailsDefaultGroupPreviewDetailsPageReadyContentWithoutPush: List<ShowkaseBrowserComponent> =
    BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
        ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.games.feature.details_null_DefaultGroup_PreviewDetailsPageReadyContentWithoutPush_${0}_null_$index",
            "Default Group",
            "PreviewDetailsPageReadyContentWithoutPush",
            "",
            { PreviewDetailsPageReadyContentWithoutPush(previewParam) },
            null,
            false,
        )
    }.toList()
