package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import j0.m_2
import j0.p_2
import r0.c_2

/**
 * Preview of the loading overlay with every argument left at its default.
 */
internal object `ComposableSingletons$VideoLoadingOverlayKt` {
    internal val lambda_1: (m_2, Int) -> Unit = c_2.c(
        1451338258,
        false
    ) { `$composer`: m_2, `$changed`: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((`$changed` and 0xb) == 2 && `$composer`.j()) {
            `$composer`.L()
        } else {
            if (p_2.H()) {
                p_2.Q(
                    1451338258,
                    `$changed`,
                    -1,
                    "nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.ComposableSingletons\$VideoLoadingOverlayKt.lambda-1.<anonymous> (VideoLoadingOverlay.kt:35)"
                )
            }
            VideoLoadingOverlay(null, `$composer`, 0, 1)
            if (p_2.H()) {
                p_2.P()
            }
        }
    } as (m_2, Int) -> Unit
}
