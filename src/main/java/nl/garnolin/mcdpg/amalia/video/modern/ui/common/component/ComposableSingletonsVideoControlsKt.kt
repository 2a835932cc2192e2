package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import U0.g_2
import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.K_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.ui.e_2
import j0.D1_2
import j0.k_2
import j0.m_2
import j0.p_2
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.previewVideoController
import r0.c_2

/**
 * Preview of the controls drawn on a dark full-width box, with the controls at a 16:9 ratio.
 */
internal object `ComposableSingletons$VideoControlsKt` {
    internal val lambda_1: (m_2, Int) -> Unit = c_2.c(
        -265652410,
        false
    ) { `$composer`: m_2, `$changed`: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((`$changed` and 0xb) == 2 && `$composer`.j()) {
            `$composer`.L()
        } else {
            if (p_2.H()) {
                p_2.Q(
                    -265652410,
                    `$changed`,
                    -1,
                    "nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.ComposableSingletons\$VideoControlsKt.lambda-1.<anonymous> (VideoControls.kt:256)"
                )
            }
            val modifier = e_2.a_5
            // Background first, then full width, so the colour covers the whole stretched area.
            val boxModifier = K_2.h(b_2.d(modifier, AmaliaColors.nero, null, 2, null), 0.0f, 1, null)
            // Box layout: measure policy, node creation and node updates
            val measurePolicy = h_2.h(v0.c_2.a.o(), false)
            // The composite key hash is read before the node is started so it matches this
            // position in the tree.
            val compositeKeyHash = k_2.a(`$composer`, 0)
            val localMap = `$composer`.s()
            val materializedModifier = androidx.compose.ui.c_2.f(`$composer`, boxModifier)
            val nodeCompanion = g_2.A
            val nodeFactory = nodeCompanion.a()
            // Emitting a layout node needs the expected applier; any other applier is reported as
            // an error rather than building a broken tree.
            if (`$composer`.k() !is j0.g_2) {
                k_2.c()
            }
            `$composer`.H()
            // A new node is created only when inserting; on recomposition the existing node is
            // reused.
            if (`$composer`.g()) {
                `$composer`.f(nodeFactory)
            } else {
                `$composer`.t()
            }
            val updater = D1_2.a(`$composer`)
            D1_2.b(updater, measurePolicy, nodeCompanion.e())
            D1_2.b(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The hash is set on insert or when it changed, so an unchanged node is not written
            // again.
            if (updater.g() || updater.C() != compositeKeyHash) {
                updater.u(compositeKeyHash)
                updater.K(compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is applied last, after the measure policy, locals and hash are set.
            D1_2.b(updater, materializedModifier, nodeCompanion.f())
            VideoControls(
                showControls = false,
                videoController = previewVideoController,
                onClick = {},
                modifier = androidx.compose.foundation.layout.e_2
                    .b(K_2.h(modifier, 0.0f, 1, null), 1.7777778f, false, 2, null),
                `$composer`,
                3462,
                0
            )
            // Closes the node opened above; the start and end must stay paired or later slots
            // shift.
            `$composer`.w()
            if (p_2.H()) {
                p_2.P()
            }
        }
    } as (m_2, Int) -> Unit
}
