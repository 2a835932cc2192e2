package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import H.L_2
import f0.d1_2
import j0.m_2
import j0.p_2
import r0.c_2

/**
 * Holds the preview lambdas for the video action button, built once so recomposition reuses the
 * same instances.
 */
internal object `ComposableSingletons$VideoActionButtonKt` {
    /**
     * Content slot for the button; the receiver is the row scope the button provides, so it needs
     * the extra parameter and a different skip mask than the plain lambdas.
     */
    internal val lambda_1: (L_2, m_2, Int) -> Unit = c_2.c(
        1300771204,
        false
    ) { `$this$VideoActionButton`: L_2, `$composer`: m_2, `$changed`: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((`$changed` and 0x51) == 16 && `$composer`.j()) {
            // Skipping keeps the previously emitted text; only changed inputs or a composer that
            // cannot skip re-run the body.
            `$composer`.L()
        } else {
            // Trace markers are written only while tracing is on, and every start must be matched
            // by the end call below.
            if (p_2.H()) {
                p_2.Q(
                    1300771204,
                    `$changed`,
                    -1,
                    "nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.ComposableSingletons\$VideoActionButtonKt.lambda-1.<anonymous> (VideoActionButton.kt:66)"
                )
            }
            // Only the text is passed; the large final mask tells the text call to use defaults
            // for every other parameter.
            d1_2.b(
                "Button preview", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                `$composer`, 6, 0, 131070
            )
            if (p_2.H()) {
                p_2.P()
            }
        }
    } as (L_2, m_2, Int) -> Unit

    /**
     * Preview that feeds the static content slot above into the button with an empty click
     * handler.
     */
    internal val lambda_2: (m_2, Int) -> Unit = c_2.c(
        -940304430,
        false
    ) { `$composer`: m_2, `$changed`: Int ->
        if ((`$changed` and 0xb) == 2 && `$composer`.j()) {
            `$composer`.L()
        } else {
            if (p_2.H()) {
                p_2.Q(
                    -940304430,
                    `$changed`,
                    -1,
                    "nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.ComposableSingletons\$VideoActionButtonKt.lambda-2.<anonymous> (VideoActionButton.kt:65)"
                )
            }
            // Passing the shared lambda rather than a new one lets the button see a stable slot
            // and skip.
            VideoActionButton({}, null, lambda_1, `$composer`, 390, 2)
            if (p_2.H()) {
                p_2.P()
            }
        }
    } as (m_2, Int) -> Unit
}
