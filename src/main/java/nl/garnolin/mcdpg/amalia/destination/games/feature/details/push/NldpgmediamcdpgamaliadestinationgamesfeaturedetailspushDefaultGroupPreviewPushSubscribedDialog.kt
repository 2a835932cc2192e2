/*
 * Builds a list of Showkase browser entries for PreviewPushSubscribedDialog, one for each value
 * from BooleanPreviewProvider, and each entry renders the dialog with that value.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details.push

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * toList builds the whole list when this top-level value is initialized. The index at the end of
 * each key keeps the entries distinct. For example, the second value gets a key that ends in
 * _0_null_1.
 */
public val nldpgmediamcdpgamaliadestinationgamesfeaturedetailspushDefaultGroupPreviewPushSubscribedDialog: List<ShowkaseBrowserComponent> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { index, previewParam ->
    ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.destination.games.feature.details.push_null_DefaultGroup_PreviewPushSubscribedDialog_0_null_$index", "Default Group", "PreviewPushSubscribedDialog", "", { PreviewPushSubscribedDialog(previewParam) }, null, false)
    }.toList()
