/*
 * Shows a square, rounded, cropped image loaded from a URL, and animates whenever that URL
 * changes. The kind of queue change passed in chooses the animation: a slide to the left, a slide
 * to the right, or a crossfade. The animation is keyed only on the URL, so a new change value with
 * the same URL plays no transition. The private slide helper builds both halves of a slide for one
 * direction. The preview renders the thumbnail with fixed inputs.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.current.section.main

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.audio.playback.current.model.CurrentAudioSectionState
import nl.garnolin.mcdpg.amalia.common.compose.preview.previewPlaceholder

@Composable
fun CurrentAudioAnimatedThumbnail(
    imageUrl: String?,
    change: CurrentAudioSectionState.Main.Change,
    imageSideMargin: Dp,
    modifier: Modifier = Modifier,
) {
    // The URL is the target state, so a transition starts only when the URL differs from the last
    // one, and null counts as a state of its own. The spec reads the change value current at the
    // moment the URL changes.
    AnimatedContent(
        targetState = imageUrl,
        modifier = modifier,
        transitionSpec = {
            when (change) {
                // The user is accessing the next item in the queue, so previous current item should slide to the left
                CurrentAudioSectionState.Main.Change.ForwardsInQueue -> slide(AnimatedContentTransitionScope.SlideDirection.Left)

                // The user is accessing the previous item in the queue, so previous current item should
                // slide out to the right
                CurrentAudioSectionState.Main.Change.BackwardsInQueue -> slide(AnimatedContentTransitionScope.SlideDirection.Right)

                // Something else has changed, fade from previous current item to new current item
                CurrentAudioSectionState.Main.Change.Other -> fadeIn() togetherWith fadeOut()
            }
        },
        label = "Audio image",
    ) { url ->
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // This uses the lambda's url rather than imageUrl, so the outgoing image keeps its own
            // picture while it animates out. Padding comes before aspectRatio, so the square's
            // side is the width minus both margins: 360dp wide with a 10dp margin gives 340dp.
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(horizontal = imageSideMargin)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(10.dp)),
                placeholder = previewPlaceholder(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Enter and exit use the same direction, so with Left the new image comes in from the right edge
 * while the old one leaves to the left.
 */
private fun AnimatedContentTransitionScope<String?>.slide(direction: AnimatedContentTransitionScope.SlideDirection) =
    slideIntoContainer(direction) togetherWith slideOutOfContainer(direction)

@Composable
fun PreviewCurrentAudioAnimatedThumbnail() {
    // The Other change means only the crossfade path applies, and the default modifier is used.
    CurrentAudioAnimatedThumbnail(
        imageUrl = "",
        change = CurrentAudioSectionState.Main.Change.Other,
        imageSideMargin = 10.dp,
    )
}
