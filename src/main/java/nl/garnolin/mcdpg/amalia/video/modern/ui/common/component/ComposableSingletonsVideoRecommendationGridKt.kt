package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import U0.g_2
import androidx.compose.foundation.layout.E_2
import androidx.compose.foundation.layout.K_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.ui.e_2
import j0.D1_2
import j0.k_2
import j0.m_2
import j0.p_2
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.previewVideoProduction
import r0.c_2
import r1.i_2

/**
 * Preview of the recommendation grid inside a box that fills the available space.
 */
internal object `ComposableSingletons$VideoRecommendationGridKt` {
    internal val lambda_1: (m_2, Int) -> Unit = c_2.c(
        -1286278606,
        false
    ) { `$composer`: m_2, `$changed`: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((`$changed` and 0xb) == 2 && `$composer`.j()) {
            `$composer`.L()
        } else {
            if (p_2.H()) {
                p_2.Q(
                    -1286278606,
                    `$changed`,
                    -1,
                    "nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.ComposableSingletons\$VideoRecommendationGridKt.lambda-1.<anonymous> (VideoRecommendationGrid.kt:58)"
                )
            }
            val boxModifier = K_2.f(e_2.a_5, 0.0f, 1, null)
            // Box layout: measure policy, node creation and node updates
            val measurePolicy = h_2.h(v0.c_2.a.o(), false)
            // The hash is read before the node starts so it belongs to this box's position.
            val compositeKeyHash = k_2.a(`$composer`, 0)
            val localMap = `$composer`.s()
            val materializedModifier = androidx.compose.ui.c_2.f(`$composer`, boxModifier)
            val nodeCompanion = g_2.A
            val nodeFactory = nodeCompanion.a()
            // The layout node can only be emitted under the expected applier; anything else is
            // reported.
            if (`$composer`.k() !is j0.g_2) {
                k_2.c()
            }
            `$composer`.H()
            // A node is built only on first insert; later runs update the existing one.
            if (`$composer`.g()) {
                `$composer`.f(nodeFactory)
            } else {
                `$composer`.t()
            }
            val updater = D1_2.a(`$composer`)
            D1_2.b(updater, measurePolicy, nodeCompanion.e())
            D1_2.b(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The hash is written only on insert or after a change.
            if (updater.g() || updater.C() != compositeKeyHash) {
                updater.u(compositeKeyHash)
                updater.K(compositeKeyHash, setCompositeKeyHash)
            }
            D1_2.b(updater, materializedModifier, nodeCompanion.f())
            VideoRecommendationGrid(
                items = MutableList(4) { previewVideoProduction },
                modifier = E_2.i(
                    e_2.a_5,
                    i_2.h(10)
                ),
                `$composer`,
                56,
                0
            )
            // Ends the box node started above; must stay paired with the start call.
            `$composer`.w()
            if (p_2.H()) {
                p_2.P()
            }
        }
    } as (m_2, Int) -> Unit
}
