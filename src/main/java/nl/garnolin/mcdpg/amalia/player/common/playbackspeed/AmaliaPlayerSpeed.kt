/*
 * Wraps a playback rate as a Float. Two instances are equal when their values are equal, which
 * options.indexOf relies on.
 */
package nl.garnolin.mcdpg.amalia.player.common.playbackspeed

import kotlin.jvm.JvmInline

@JvmInline
value class AmaliaPlayerSpeed(val value: Float)
