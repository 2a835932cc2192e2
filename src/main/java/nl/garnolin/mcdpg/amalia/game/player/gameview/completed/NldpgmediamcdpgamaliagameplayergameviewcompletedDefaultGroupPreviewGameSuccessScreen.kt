/*
 * Builds a list of Showkase browser entries, one per value that BooleanPreviewProvider produces,
 * and each entry renders PreviewGameSuccessScreen with that value.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.completed

import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val nldpgmediamcdpgamaliagameplayergameviewcompletedDefaultGroupPreviewGameSuccessScreen:
    List<ShowkaseBrowserComponent> = BooleanPreviewProvider().values.iterator().asSequence().mapIndexed { idx, previewParam ->
  ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.game.player.gameview.completed_null_DefaultGroup_PreviewGameSuccessScreen_0_null_$idx",
    "Default Group",
    "PreviewGameSuccessScreen", "",
    { PreviewGameSuccessScreen(previewParam) },
    isDefaultStyle = false)
}.toList()
