/*
 * Supplies ints from `from` to `to` inclusive by `step`; 0, 10, 3 gives 0, 3, 6, 9.
 */
package nl.garnolin.mcdpg.amalia.common.compose.preview.parameterprovider

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

class IntRangePreviewProvider(from: Int, to: Int, step: Int = 1) : CollectionPreviewParameterProvider<Int>((from..to step step).toList())
