package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import H.L_2
import X0.e_2
import androidx.compose.foundation.layout.K_2
import f0.d1_2
import j0.m_2
import j0.p_2
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.video.modern.ui.R
import r0.c_2
import r1.i_2

/**
 * Holds the preview lambdas for the replay button and its icon and label content.
 */
internal object `ComposableSingletons$VideoReplayButtonKt` {
    internal val lambda_1: (L_2, m_2, Int) -> Unit = c_2.c(
        246076092,
        false
    ) { `$this$VideoActionButton`: L_2, `$composer`: m_2, `$changed`: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((`$changed` and 0x51) == 16 && `$composer`.j()) {
            `$composer`.L()
        } else {
            if (p_2.H()) {
                p_2.Q(
                    246076092,
                    `$changed`,
                    -1,
                    "nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.ComposableSingletons\$VideoReplayButtonKt.lambda-1.<anonymous> (VideoReplayButton.kt:24)"
                )
            }
            // Decorative icon with no content description, fixed at 18 in size next to the label.
            f0.L_2.a(
                e_2.c(R.drawable.mcdpg_ic_replay, `$composer`, 0),
                null,
                K_2.w(
                    androidx.compose.ui.e_2.a_5,
                    i_2.h(18)
                ),
                0L,
                `$composer`,
                440,
                8
            )
            // The label comes from the shared string lookup, so the displayed text follows that
            // string source.
            d1_2.b(
                provideString(StringKey.Media.Video.Replay, `$composer`, 8), null, 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070
            )
            if (p_2.H()) {
                p_2.P()
            }
        }
    } as (L_2, m_2, Int) -> Unit

    /**
     * Preview of the replay button with an empty click handler.
     */
    internal val lambda_2: (m_2, Int) -> Unit = c_2.c(
        -1994120590,
        false
    ) { `$composer`: m_2, `$changed`: Int ->
        if ((`$changed` and 0xb) == 2 && `$composer`.j()) {
            `$composer`.L()
        } else {
            if (p_2.H()) {
                p_2.Q(
                    -1994120590,
                    `$changed`,
                    -1,
                    "nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.ComposableSingletons\$VideoReplayButtonKt.lambda-2.<anonymous> (VideoReplayButton.kt:37)"
                )
            }
            VideoReplayButton(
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
