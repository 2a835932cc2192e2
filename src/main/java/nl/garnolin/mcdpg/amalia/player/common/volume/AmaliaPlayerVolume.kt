/*
 * Wraps a Float volume level in a type that usually compiles to a bare Float.
 */
package nl.garnolin.mcdpg.amalia.player.common.volume

@JvmInline
value class AmaliaPlayerVolume(val value: Float)
