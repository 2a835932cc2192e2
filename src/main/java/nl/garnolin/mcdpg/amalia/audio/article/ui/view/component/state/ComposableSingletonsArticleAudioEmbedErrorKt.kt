/*
 * Holds fixed composable lambdas for the error state, each created once as an object field and
 * reused on every call.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.state

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.controlbutton.ControlButtonRetryContent

internal object ComposableSingletonsArticleAudioEmbedErrorKt {

    /**
     * Takes no parameters, so this one instance can be passed anywhere retry button content is
     * needed.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        ControlButtonRetryContent()
    }

    // Error state with a retry action that does nothing
    internal val `lambda-2`: @Composable () -> Unit = {
        ArticleAudioEmbedError({})
    }
}
