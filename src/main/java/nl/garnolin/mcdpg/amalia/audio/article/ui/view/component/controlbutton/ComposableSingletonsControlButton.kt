package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.controlbutton

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Holder class so the instances of the lambdas are re-used instead
 * of being recreated on every recomposition.
 */
@Suppress("backing-property-naming")
internal object ComposableSingletonsControlButtonKt {
    /**
     * Holds a single shared instance, so every caller gets the same lambda object and
     * recomposition can skip it when nothing it reads changes.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Text(text = "Test")
    }

    /**
     * Reuses lambda-1 as the button content rather than building a new text lambda, keeping both
     * lambdas stable across recompositions.
     */
    val `lambda-2`: @Composable () -> Unit = {
        ControlButton(onClick = {}, content = `lambda-1`)
    }
}
