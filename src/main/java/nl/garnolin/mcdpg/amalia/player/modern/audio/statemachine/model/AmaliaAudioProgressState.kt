/*
 * Sealed audio progress state; subtypes must share its module and package.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model

import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgressState

sealed interface AmaliaAudioProgressState : AmaliaProgressState
