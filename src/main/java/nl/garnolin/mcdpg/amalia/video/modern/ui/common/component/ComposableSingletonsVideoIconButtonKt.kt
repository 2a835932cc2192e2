package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import X0.e_2
import j0.m_2
import j0.p_2
import nl.garnolin.mcdpg.amalia.video.modern.ui.R
import r0.c_2

/**
 * Preview holder for the icon button using the quality icon.
 */
internal object `ComposableSingletons$VideoIconButtonKt` {
    internal val lambda_1: (m_2, Int) -> Unit = c_2.c(
        -128479054,
        false
    ) { `$composer`: m_2, `$changed`: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((`$changed` and 0xb) == 2 && `$composer`.j()) {
            `$composer`.L()
        } else {
            if (p_2.H()) {
                p_2.Q(
                    -128479054,
                    `$changed`,
                    -1,
                    "nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.ComposableSingletons\$VideoIconButtonKt.lambda-1.<anonymous> (VideoIconButton.kt:48)"
                )
            }
            // Size 0 is passed only as a placeholder; the default mask tells the button to use its
            // own default size.
            VideoIconButton(
                painter =
                    e_2.c(R.drawable.mcdpg_ic_quality, `$composer`, 0),
                onClick = {},
                modifier = null,
                size = 0.0f,
                null,
                `$composer`,
                56,
                28,
            )
            if (p_2.H()) {
                p_2.P()
            }
        }
    } as (m_2, Int) -> Unit
}
