/*
 * Shows the ready state of an article audio embed: a headphone icon, a progress wave, the
 * remaining-duration text and a play/pause button, separated by fixed-width spacers inside
 * Background. The caller owns playback state. isPlaying picks both the button icon and its spoken
 * label, and a click goes to onPauseClick or onPlayClick. Nothing here changes isPlaying, so the
 * button looks the same until the caller recomposes with a new value.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.state

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.audio.article.ui.R
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.ArticleAudioMockData
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.Background
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.DurationText
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.HeadphoneIcon
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.controlbutton.ControlButton
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.progressbar.ArticleAudioEmbedProgressBarWave
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview.PreviewRoot
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.model.AmaliaAccessibleDuration

@Composable
public fun ArticleAudioEmbedReady(
    remainingDuration: AmaliaAccessibleDuration,
    isPlaying: Boolean,
    onPauseClick: () -> Unit,
    onPlayClick: () -> Unit
) {
    Background {
        HeadphoneIcon()

        Spacer(
            Modifier.width(
                15.dp
            )
        )
        // weight(1f) gives the wave whatever width is left after the icon, the text, the button
        // and the 15, 10 and 15 dp spacers take theirs, so longer duration text makes the wave
        // narrower.
        ArticleAudioEmbedProgressBarWave(
            modifier = Modifier
                .weight(1f)
                .height(20.dp)
        )
        Spacer(
            Modifier.width(
                10.dp
            )
        )
        DurationText(duration = remainingDuration)
        Spacer(
            Modifier.width(
                15.dp
            )
        )

        // The label names the action a tap will perform rather than the current state: while
        // playing it announces pause, and while stopped it announces the article start string.
        val buttonContDesc =
            if (isPlaying) {
                provideString(StringKey.Common.ContentDescription.MediaAction.Pause)
            } else {
                provideString(StringKey.Media.Audio.Embed.Article.Start)
            }

        // The when reads the isPlaying captured in this composition, and its two conditions are
        // complementary, so each click calls exactly one callback.
        ControlButton(
            onClick = {
                when {
                    isPlaying -> onPauseClick()
                    !isPlaying -> onPlayClick()
                }
            },
            modifier = Modifier.semantics {
                contentDescription = buttonContDesc
            }
        ) {
            // AnimatedContent keyed on isPlaying animates the swap between the pause and play
            // icons. Its semantics and each icon's are cleared so accessibility services read only
            // the description set on the button, with no extra icon nodes.
            AnimatedContent(
                targetState = isPlaying,
                modifier = Modifier.clearAndSetSemantics { },
                label = "ControlButton"
            ) { innerIsPlaying ->
                if (innerIsPlaying) {
                    Icon(
                        modifier = Modifier.clearAndSetSemantics { },
                        painter = painterResource(R.drawable.i_icon_pause_fill_centered_white),
                        contentDescription = null
                    )
                } else {
                    Icon(
                        modifier = Modifier.clearAndSetSemantics { },
                        painter = painterResource(R.drawable.i_icon_play_fill_centered_white),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Renders once for each Boolean the provider supplies, with no-op callbacks, so clicks do nothing
 * in the preview.
 */
@Preview
@Composable
fun PreviewArticleAudioEmbedReady(
    @PreviewParameter(provider = PreviewBooleanProvider::class) isPlaying: Boolean
) {
    PreviewRoot {
        ArticleAudioEmbedReady(
            remainingDuration = ArticleAudioMockData.stateSuccess.remainingDuration,
            isPlaying = isPlaying,
            onPauseClick = {},
            onPlayClick = {}
        )
    }
}
