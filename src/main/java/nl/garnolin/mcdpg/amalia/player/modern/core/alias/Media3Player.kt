/*
 * Gives the Media3 Player interface a shorter local name.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core.alias

typealias Media3Player = androidx.media3.common.Player
