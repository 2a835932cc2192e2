package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo

import android.content.Context

import androidx.media3.exoplayer.ExoPlayer

import androidx.media3.exoplayer.DefaultRenderersFactory

internal class ExoPlayerProvider {
    /**
     * Each call gives a new builder with the DefaultRenderersFactory, so every caller builds its own
     * player.
     */
    fun builder(context: Context): ExoPlayer.Builder {
        val renderersFactory = DefaultRenderersFactory(context)
        return ExoPlayer.Builder(context, renderersFactory)
    }
}
