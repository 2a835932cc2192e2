/*
 * Both calls cast the current drawable to Animatable and do nothing when it is null or not
 * animatable, so the image must be an animated drawable for them to have any effect.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.component

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The "now playing" icon of a playlist row; start and stop run or halt its drawable's animation.
 */
class AmaliaPodcastPlaylistAudioIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun start() {
        (drawable as? Animatable)?.start()
    }

    fun stop() {
        (drawable as? Animatable)?.stop()
    }
}
