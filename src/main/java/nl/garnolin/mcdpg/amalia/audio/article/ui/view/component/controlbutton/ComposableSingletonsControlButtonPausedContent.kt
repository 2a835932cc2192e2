package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.controlbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

/**
 * Holder class so the instances of the lambdas are re-used instead
 * of being recreated on every recomposition.
 */
@Suppress("backing-property-naming")
internal object ComposableSingletonsControlButtonPausedContentKt {
    /**
     * The transparent background draws nothing visible; the centred box only sets how the paused
     * content sits in the space it is given.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Box(modifier = androidx.compose.ui.Modifier.background(Color.Transparent), contentAlignment = Alignment.Center) { ControlButtonPausedContent() }
    }
}
