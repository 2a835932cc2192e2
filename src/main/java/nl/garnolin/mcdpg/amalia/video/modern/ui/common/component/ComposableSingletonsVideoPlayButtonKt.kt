package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import j0.m_2
import j0.p_2
import nl.garnolin.mcdpg.amalia.common.compose.player.AmaliaPlayButtonState
import r0.c_2

/**
 * Preview of the play button in its playing state.
 */
internal object `ComposableSingletons$VideoPlayButtonKt` {
    internal val lambda_1: (m_2, Int) -> Unit = c_2.c(
        -199742382,
        false
    ) { `$composer`: m_2, `$changed`: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((`$changed` and 0xb) == 2 && `$composer`.j()) {
            `$composer`.L()
        } else {
            if (p_2.H()) {
                p_2.Q(
                    -199742382,
                    `$changed`,
                    -1,
                    "nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.ComposableSingletons\$VideoPlayButtonKt.lambda-1.<anonymous> (VideoPlayButton.kt:74)"
                )
            }
            // The state type's stability flag is merged into the changed mask, so the button can
            // skip when the state is unchanged.
            VideoPlayButton(
                playState = AmaliaPlayButtonState.Playing(),
                modifier = null,
                onClick = {},
                `$composer`,
                AmaliaPlayButtonState.Playing.`$stable` or 0x180,
                2
            )
            if (p_2.H()) {
                p_2.P()
            }
        }
    } as (m_2, Int) -> Unit
}
