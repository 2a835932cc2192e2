package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.controlbutton

import androidx.compose.runtime.Composable

/**
 * Holder class so the instances of the lambdas are re-used instead
 * of being recreated on every recomposition.
 */
@Suppress("backing-property-naming")
internal object ComposableSingletonsControlButtonPlayingContentKt {
    /**
     * One shared instance of the playing content, created once when this object initialises, so
     * callers never allocate a new lambda.
     */
    val `lambda-1`: @Composable () -> Unit = {
        ControlButtonPlayingContent()
    }
}
