package nl.garnolin.mcdpg.amalia.common.compose.player

import K5.PreviewItem
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * One preview per provider value. The index suffix keeps each id unique, for example "_0" and "_1"
 * for two booleans.
 */
val nldpgmediamcdpgamaliacommoncomposeplayerDefaultGroupPreviewAmaliaPlayButton: List<PreviewItem> =
    BooleanPreviewProvider().values.iterator().asSequence()
        .mapIndexed { index: Int, previewParam: Boolean ->
            PreviewItem(
                id = "nl.garnolin.mcdpg.amalia.common.compose.player_null_DefaultGroup_PreviewAmaliaPlayButton_0_null_${index}",
                group = "Default Group",
                name = "PreviewAmaliaPlayButton",
                displayName = "",
                previewCall = { PreviewAmaliaPlayButton(previewParam) },
            )
        }.toList()
