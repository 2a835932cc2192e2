/*
 * Provides fixed composable lambdas for the article audio embed's loading state. The row content
 * in lambda-2 calls lambda-1 as its control button's content, and lambda-3 draws the whole loading
 * view.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.state

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.HeadphoneIcon
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.controlbutton.ControlButton
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.controlbutton.ControlButtonLoadingContent
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.progressbar.ArticleAudioEmbedProgressBarLine

/**
 * With a 300dp row, the progress line gets 300dp minus the icon, both 15dp spacers (30dp) and the
 * button.
 */
internal object ComposableSingletonsArticleAudioEmbedLoadingKt {

    /**
     * Called by lambda-2 each time its control button composes.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        ControlButtonLoadingContent()
    }

    // Row content: headphone icon, progress line filling the remaining width, loading control button
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        HeadphoneIcon()
        Spacer(Modifier.width(15.dp))
        ArticleAudioEmbedProgressBarLine(Modifier.weight(1.0f).height(6.dp))
        Spacer(Modifier.width(15.dp))
        ControlButton({}) { `lambda-1`() }
    }

    /**
     * Takes no arguments, giving one instance that can be passed wherever the loading view is
     * shown.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        ArticleAudioEmbedLoading()
    }
}
