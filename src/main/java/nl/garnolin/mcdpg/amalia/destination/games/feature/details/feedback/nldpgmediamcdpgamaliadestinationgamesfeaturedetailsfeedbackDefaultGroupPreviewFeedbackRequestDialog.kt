/*
 * Builds one Showkase browser entry for each value that BooleanPreviewProvider yields, and each
 * entry renders PreviewFeedbackRequestDialog with that value under the Default Group.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.feedback

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

val nldpgmediamcdpgamaliadestinationgamesfeaturedetailsfeedbackDefaultGroupPreviewFeedbackRequestDialog: List<ShowkaseBrowserComponent> =
    BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
        ShowkaseBrowserComponent(
            "nl.garnolin.mcdpg.amalia.destination.games.feature.details.feedback_null_DefaultGroup_PreviewFeedbackRequestDialog_${0}_null_$index",
            "Default Group",
            "PreviewFeedbackRequestDialog",
            "",
            { PreviewFeedbackRequestDialog(previewParam) },
            null,
            false,
        )
    }.toList()
