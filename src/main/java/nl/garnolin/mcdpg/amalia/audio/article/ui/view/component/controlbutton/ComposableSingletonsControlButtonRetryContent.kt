package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.controlbutton

import androidx.compose.runtime.Composable

/**
 * Holder class so the instances of the lambdas are re-used instead
 * of being recreated on every recomposition.
 */
@Suppress("backing-property-naming")
internal object ComposableSingletonsControlButtonRetryContentKt {
    /**
     * One shared instance of the retry content, created once when this object initialises, never
     * rebuilt per recomposition.
     */
    val `lambda-1`: @Composable () -> Unit = {
        ControlButtonRetryContent()
    }
}
