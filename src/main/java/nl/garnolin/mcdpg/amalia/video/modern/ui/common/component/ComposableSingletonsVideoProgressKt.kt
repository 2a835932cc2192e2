package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import Oh.a_2
import Oh.d_2
import j0.m_2
import j0.p_2
import r0.c_2

/**
 * Preview of the progress display: 25 seconds elapsed of a 150-second total.
 */
internal object `ComposableSingletons$VideoProgressKt` {
    internal val lambda_1: (m_2, Int) -> Unit = c_2.c(
        -468768270,
        false
    ) { `$composer`: m_2, `$changed`: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((`$changed` and 0xb) == 2 && `$composer`.j()) {
            `$composer`.L()
        } else {
            if (p_2.H()) {
                p_2.Q(
                    -468768270,
                    `$changed`,
                    -1,
                    "nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.ComposableSingletons\$VideoProgressKt.lambda-1.<anonymous> (VideoProgress.kt:47)"
                )
            }
            val seconds = d_2.SECONDS
            // Elapsed value: 25 seconds.
            val shortDuration = a_2.p(Oh.c_2.s(25, seconds))
            VideoProgress(
                a_2.p(a_2.F(Oh.c_2.s(2, d_2.MINUTES), Oh.c_2.s(30, seconds))),
                shortDuration,
                null,
                `$composer`,
                0,
                4
            )
            if (p_2.H()) {
                p_2.P()
            }
        }
    } as (m_2, Int) -> Unit
}
