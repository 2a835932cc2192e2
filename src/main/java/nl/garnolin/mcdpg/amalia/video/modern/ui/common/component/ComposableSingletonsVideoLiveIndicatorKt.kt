package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import j0.m_2
import j0.p_2
import r0.c_2

/**
 * Preview of the live indicator with every argument left at its default.
 */
internal object `ComposableSingletons$VideoLiveIndicatorKt` {
    internal val lambda_1: (m_2, Int) -> Unit = c_2.c(
        212211842,
        false
    ) { `$composer`: m_2, `$changed`: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((`$changed` and 0xb) == 2 && `$composer`.j()) {
            `$composer`.L()
        } else {
            if (p_2.H()) {
                p_2.Q(
                    212211842,
                    `$changed`,
                    -1,
                    "nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.ComposableSingletons\$VideoLiveIndicatorKt.lambda-1.<anonymous> (VideoLiveIndicator.kt:63)"
                )
            }
            VideoLiveIndicator(null, `$composer`, 0, 1)
            if (p_2.H()) {
                p_2.P()
            }
        }
    } as (m_2, Int) -> Unit
}
