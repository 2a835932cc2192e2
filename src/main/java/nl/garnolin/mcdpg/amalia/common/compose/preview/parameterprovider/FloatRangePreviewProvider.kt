/*
 * Supplies Float preview parameters from `from` in `step` increments up to about `to`.
 */
package nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class FloatRangePreviewProvider(
    from: Float,
    to: Float,
    step: Float,
) : PreviewParameterProvider<Float> {
    private companion object {
        const val EPSILON = 1.001f
    }
    override val values: Sequence<Float> = generateSequence(from) {
        // Scaling `to` by EPSILON keeps the last value when summed steps slightly overshoot it, as
        // with 0.1 added ten times.
        if (it + step > to * EPSILON) null else it + step
        }
}
