package nl.garnolin.mcdpg.amalia.player.modern.model.player

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Represents current progress information of a Player.
 */
public sealed interface AmaliaProgress : Parcelable {

    /**
     * Progress information is unknown.
     */
    @Parcelize
    public object Unknown : AmaliaProgress

    /**
     * Progress information is for a finite event.
     */
    @Parcelize
    public data class Finite(
        val position: Long,
        val duration: Long,
        val bufferedFraction: Float,
    ) : AmaliaProgress

    /**
     * Progress information is for an infinite event.
     */
    @Parcelize
    public object Infinite : AmaliaProgress
}
