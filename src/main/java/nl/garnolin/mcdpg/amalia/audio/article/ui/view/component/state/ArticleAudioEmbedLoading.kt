/*
 * Shows the loading state as a glow that grows inside the embed background. An infinite transition
 * animates a float from 20 to 100 over 7000 ms and starts again from 20 on each cycle. The canvas
 * redraws a circle of that radius on every frame.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.state

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.Background
import nl.garnolin.mcdpg.amalia.audio.article.ui.view.preview.PreviewRoot

/**
 * Displays a loading animation while an [ArticleAudioEmbed] is loading.
 */
@Composable
internal fun ArticleAudioEmbedLoading() = Background {
    val transition = rememberInfiniteTransition()
    // With linear easing the glow grows at a steady rate, so at the halfway point of 3500 ms the
    // radius is 60.
    val time by transition.animateFloat(
        initialValue = 20f,
        targetValue = 100f,
        animationSpec = infiniteRepeatable(tween(7000, easing = LinearEasing)),
    )

    Canvas(modifier = Modifier.fillMaxSize()) {
        // The gradient fades from blue at alpha 204 of 255 to transparent, and the circle is
        // centered in a canvas that fills the background.
        drawCircle(
            Brush.radialGradient(listOf(Color(70, 154, 255, 204), Color.Transparent)),
            radius = time,
        )
    }
}

@Composable
fun PreviewArticleAudioEmbedLoading() = PreviewRoot {
    ArticleAudioEmbedLoading()
}
