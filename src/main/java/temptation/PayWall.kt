package temptation

import android.view.View

/**
 * A paywall the backend answers for a content item: [allowed] means the wall is to be shown (the
 * reader lacks access), with its [view] and display [style] (e.g. "OVERLAY").
 */
data class PayWall(
    val allowed: Boolean,
    val view: View?,
    val style: String?,
)
