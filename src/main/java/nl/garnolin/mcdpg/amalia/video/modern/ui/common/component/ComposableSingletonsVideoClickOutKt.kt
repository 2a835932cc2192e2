package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import j0.m_2
import j0.p_2
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoClickout
import r0.c_2

/**
 * Preview holder for the click-out link; the clickout data is sample content only.
 */
internal object `ComposableSingletons$VideoClickOutKt` {
    internal val lambda_1: (m_2, Int) -> Unit = c_2.c(
        596053522,
        false
    ) { `$composer`: m_2, `$changed`: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((`$changed` and 0xb) == 2 && `$composer`.j()) {
            `$composer`.L()
        } else {
            if (p_2.H()) {
                p_2.Q(
                    596053522,
                    `$changed`,
                    -1,
                    "nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.ComposableSingletons\$VideoClickOutKt.lambda-1.<anonymous> (VideoClickOut.kt:27)"
                )
            }
            // The click-out is built inside the body, so a new object is created on every run that
            // is not skipped.
            VideoClickOut(
                clickout = AmaliaVideoClickout(
                    text = "Bekijk alle",
                    url = "https://www.videopublisher.example",
                    0L
                ),
                onClick = {},
                null,
                `$composer`,
                56,
                4
            )
            if (p_2.H()) {
                p_2.P()
            }
        }
    } as (m_2, Int) -> Unit
}
