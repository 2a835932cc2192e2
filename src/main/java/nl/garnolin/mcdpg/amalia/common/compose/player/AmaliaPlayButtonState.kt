/*
 * The parcelable states of a play button, so they can be stored in saved state; Idle and Loading
 * are single objects.
 */
package nl.garnolin.mcdpg.amalia.common.compose.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a play button shows: play while idle, a spinner while loading, pause while playing.
 */
sealed interface AmaliaPlayButtonState : Parcelable {
    @Parcelize
    data object Idle : AmaliaPlayButtonState

    @Parcelize
    data object Loading : AmaliaPlayButtonState

    @Parcelize
    class Playing() : AmaliaPlayButtonState {
        /**
         * Every Playing equals every other, with a matching hash and a fixed name, so comparisons
         * treat separately built instances as the same state.
         */
        override fun equals(other: Any?): Boolean = other is Playing

        override fun hashCode(): Int = Playing::class.hashCode()

        override fun toString(): String = "Playing"
    }
}
