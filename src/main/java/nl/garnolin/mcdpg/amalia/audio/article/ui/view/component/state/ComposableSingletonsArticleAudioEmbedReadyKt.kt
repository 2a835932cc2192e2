/*
 * Picks control button content from a playing flag inside an AnimatedContent scope, so the
 * surrounding animation swaps contents when the flag changes.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.state

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.controlbutton.ControlButtonPausedContent
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.controlbutton.ControlButtonPlayingContent

internal object ComposableSingletonsArticleAudioEmbedReadyKt {

    // Control button content for the current playback state
    internal val `lambda-1`: @Composable AnimatedContentScope.(Boolean) -> Unit = { isPlaying ->
        when (isPlaying) {
            // The when is exhaustive over both Boolean values, so it needs no else branch.
            true -> ControlButtonPlayingContent()
            false -> ControlButtonPausedContent()
        }
    }
}
