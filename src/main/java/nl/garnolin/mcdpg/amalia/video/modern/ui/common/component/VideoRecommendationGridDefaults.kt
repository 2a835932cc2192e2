/*
 * Fixes the recommendation grid at two columns and two rows.
 */
package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

internal object VideoRecommendationGridDefaults {
    const val COLUMN_COUNT = 2
    const val ROW_COUNT = 2
}
