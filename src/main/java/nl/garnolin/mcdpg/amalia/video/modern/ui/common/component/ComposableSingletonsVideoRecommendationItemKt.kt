package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import androidx.compose.foundation.layout.K_2
import androidx.compose.ui.e_2
import j0.m_2
import j0.p_2
import nl.garnolin.mcdpg.amalia.common.compose.text.AmaliaLoremIpsum
import nl.garnolin.mcdpg.amalia.video.modern.ui.common.preview.previewVideoProduction
import r0.c_2
import r1.i_2

/**
 * Preview of one recommendation item with a medium-length sample title.
 */
internal object `ComposableSingletons$VideoRecommendationItemKt` {
    internal val lambda_1: (m_2, Int) -> Unit = c_2.c(
        959284831,
        false
    ) { `$composer`: m_2, `$changed`: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((`$changed` and 0xb) == 2 && `$composer`.j()) {
            `$composer`.L()
        } else {
            if (p_2.H()) {
                p_2.Q(
                    959284831,
                    `$changed`,
                    -1,
                    "nl.garnolin.mcdpg.amalia.video.modern.ui.common.component.ComposableSingletons\$VideoRecommendationItemKt.lambda-1.<anonymous> (VideoRecommendationItem.kt:95)"
                )
            }
            VideoRecommendationItem(
                videoProduction = previewVideoProduction.copy(title = AmaliaLoremIpsum.medium),
                onClick = {},
                modifier = K_2.w(
                    androidx.compose.foundation.layout.e_2
                        .b(e_2.a_5, 1.7777778f, false, 2, null),
                    i_2.h(200)
                ),
                `$composer`,
                440,
                0
            )
            if (p_2.H()) {
                p_2.P()
            }
        }
    } as (m_2, Int) -> Unit
}
