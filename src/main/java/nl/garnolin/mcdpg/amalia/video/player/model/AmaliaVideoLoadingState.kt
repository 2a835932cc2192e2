/*
 * Marker interface with no members; implementing types share only this type.
 */
package nl.garnolin.mcdpg.amalia.video.player.model

interface AmaliaVideoLoadingState
