package nl.garnolin.mcdpg.amalia.common.compose.player

/**
 * What a play button shows: play while idle, a spinner while loading, pause while playing.
 */
sealed interface AmaliaPlayButtonState {
    data object Idle : AmaliaPlayButtonState

    data object Loading : AmaliaPlayButtonState

    class Playing : AmaliaPlayButtonState {
        override fun equals(other: Any?): Boolean = other is Playing

        override fun hashCode(): Int = Playing::class.hashCode()

        override fun toString(): String = "Playing"
    }
}
