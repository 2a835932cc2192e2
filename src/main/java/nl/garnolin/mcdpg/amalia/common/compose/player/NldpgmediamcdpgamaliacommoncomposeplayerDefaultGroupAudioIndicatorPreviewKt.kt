/*
 * Builds one Showkase browser entry for AudioIndicatorPreview per value supplied by
 * BooleanPreviewProvider, all in the Default Group, so each parameter value shows as its own
 * component.
 */
package nl.garnolin.mcdpg.amalia.common.compose.player

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider.BooleanPreviewProvider

/**
 * The index suffix keeps keys distinct; if the provider yields two values, keys end in _0 and _1.
 */
val nldpgmediamcdpgamaliacommoncomposeplayerDefaultGroupAudioIndicatorPreview: List<ShowkaseBrowserComponent> =
    BooleanPreviewProvider().values.iterator().asSequence()
        .mapIndexed { index: Int, previewParam: Boolean ->
            ShowkaseBrowserComponent(
                componentKey = "nl.garnolin.mcdpg.amalia.common.compose.player_null_DefaultGroup_AudioIndicatorPreview_0_null_${index}",
                group = "Default Group",
                componentName = "AudioIndicatorPreview",
                componentKDoc = "",
                component = { AudioIndicatorPreview(previewParam) },
            )
        }.toList()
