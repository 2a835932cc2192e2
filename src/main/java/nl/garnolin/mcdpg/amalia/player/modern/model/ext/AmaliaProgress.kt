/*
 * Derives values from progress, where only Finite progress carries numbers and other variants give
 * defaults.
 */
package nl.garnolin.mcdpg.amalia.player.modern.model.ext

import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress

fun AmaliaProgress.getRemainingMillis() = when (this) {
    is AmaliaProgress.Finite -> duration - position
    else -> 0L
}

/**
 * For example, position 30000 of duration 60000 gives 0.5f.
 */
fun AmaliaProgress.getFraction() = when (this) {
    is AmaliaProgress.Finite -> position.toFloat() / duration.toFloat()
    else -> 0f
}

fun AmaliaProgress?.getBufferedFractionOrNull() = when (this) {
    is AmaliaProgress.Finite -> bufferedFraction
    else -> null
}

fun AmaliaProgress?.getPositionOrNull() = when (this) {
    is AmaliaProgress.Finite -> position
    else -> null
}

fun AmaliaProgress?.getDurationOrNull() = when (this) {
    is AmaliaProgress.Finite -> duration
    else -> null
}

/**
 * The parameter shadows the property, hence this.duration; position 55000, span 5000 and duration
 * 60000 give true.
 */
fun AmaliaProgress.isDoneIn(duration: Long) = when (this) {
    is AmaliaProgress.Finite -> position + duration >= this.duration
    else -> false
}
