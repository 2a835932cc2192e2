package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import H.L_2
import f0.d1_2
import j0.m_2
import j0.p_2
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import r0.c_2

/**
 * Holds the preview lambdas for the unmute button and its label.
 */
internal object `ComposableSingletons$VideoUnMuteButtonKt` {
    internal val lambda_1: (L_2, m_2, Int) -> Unit = c_2.c(
        -660675364,
        false
    ) { `$this$VideoActionButton`: L_2, `$composer`: m_2, `$changed`: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((`$changed` and 0x51) == 16 && `$composer`.j()) {
            `$composer`.L()
        } else {
            if (p_2.H()) {
                p_2.Q(
                    -660675364,
                    `$changed`,
                    -1,
                    "nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.ComposableSingletons\$VideoUnMuteButtonKt.lambda-1.<anonymous> (VideoUnMuteButton.kt:19)"
                )
            }
            // The label is looked up through the shared string source instead of being written
            // here.
            d1_2.b(
                provideString(StringKey.Media.Video.UnMute, `$composer`, 8), null, 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070
            )
            if (p_2.H()) {
                p_2.P()
            }
        }
    } as (L_2, m_2, Int) -> Unit

    /**
     * Preview of the unmute button with an empty click handler and default modifier.
     */
    internal val lambda_2: (m_2, Int) -> Unit = c_2.c(
        799930706,
        false
    ) { `$composer`: m_2, `$changed`: Int ->
        if ((`$changed` and 0xb) == 2 && `$composer`.j()) {
            `$composer`.L()
        } else {
            if (p_2.H()) {
                p_2.Q(
                    799930706,
                    `$changed`,
                    -1,
                    "nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.ComposableSingletons\$VideoUnMuteButtonKt.lambda-2.<anonymous> (VideoUnMuteButton.kt:27)"
                )
            }
            VideoUnMuteButton(
                onClick = {},
                modifier = null,
                `$composer`,
                6,
                2
            )
            if (p_2.H()) {
                p_2.P()
            }
        }
    } as (m_2, Int) -> Unit
}
