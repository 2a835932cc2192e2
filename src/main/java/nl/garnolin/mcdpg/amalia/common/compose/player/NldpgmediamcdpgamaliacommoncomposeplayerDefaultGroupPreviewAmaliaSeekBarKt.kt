package nl.garnolin.mcdpg.amalia.common.compose.player

import K5.PreviewItem
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * One preview per provider value. The index suffix keeps each id unique, for example "_0" and "_1"
 * for two booleans.
 */
val nldpgmediamcdpgamaliacommoncomposeplayerDefaultGroupPreviewAmaliaSeekBar: List<PreviewItem> =
    BooleanPreviewProvider().values.iterator().asSequence()
        .mapIndexed { index: Int, previewParam: Boolean ->
            PreviewItem(
                id = "nl.garnolin.mcdpg.amalia.common.compose.player_null_DefaultGroup_PreviewAmaliaSeekBar_0_null_${index}",
                group = "Default Group",
                name = "PreviewAmaliaSeekBar",
                displayName = "",
                previewCall = { PreviewAmaliaSeekBar(previewParam) },
            )
        }.toList()
