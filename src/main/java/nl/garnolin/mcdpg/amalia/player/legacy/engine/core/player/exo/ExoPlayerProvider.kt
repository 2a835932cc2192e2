package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo

import android.content.Context

import androidx.media3.exoplayer.ExoPlayer

import r2.n_2

internal class ExoPlayerProvider {
    /**
     * Each call gives a new builder with the n_2 renderers factory, so every caller builds its own
     * player.
     */
    fun builder(context: Context): ExoPlayer.Builder {
        val renderersFactory = n_2(context)
        return ExoPlayer.Builder(context, renderersFactory)
    }
}
