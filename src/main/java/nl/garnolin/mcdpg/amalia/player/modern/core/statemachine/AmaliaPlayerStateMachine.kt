package nl.garnolin.mcdpg.amalia.player.modern.core.statemachine

/**
 * A [AmaliaPlayerStateMachine] represents an Amalia player using the state machine pattern.
 */
interface AmaliaPlayerStateMachine {
    /**
     * Disposes this state machine.
     */
    fun dispose()
}
