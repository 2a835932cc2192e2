package nl.garnolin.mcdpg.amalia.audio.playback.util

import kotlin.math.abs

/**
 * Repeat an action either a positive amount of times or negative amount of times.
 * If `times` is exactly 1, the `positiveAction` is performed exactly once.
 * If `times` is exactly 0, neither actions are performed.
 * If `times` is a negative amount, `positiveAction` will be skipped and `negativeAction` will be performed, `abs(times)` amount of times.
 *
 * @param times The amount of times the action should be performed, negative value to perform `negativeAction` instead of `positiveAction`
 * @param positiveAction The action to repeat a positive amount of times
 * @param negativeAction The action to repeat a negative amount of times
 */
inline fun repeatEither(
    times: Int,
    negativeAction: () -> Unit,
    positiveAction: () -> Unit,
) {
    // Negative counts run negativeAction. abs(Int.MIN_VALUE) stays negative, and repeat with a
    // negative count does nothing, so neither action runs.
    if (times < 0) {
        repeat(abs(times)) {
            negativeAction()
        }
    } else {
        // A count of zero runs nothing.
        repeat(times) {
            positiveAction()
        }
    }
}
