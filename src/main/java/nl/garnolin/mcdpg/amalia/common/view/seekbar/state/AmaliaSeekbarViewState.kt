/*
 * Immutable snapshot of seekbar settings. The defaults give a hidden thumb, no seeking and a range
 * of zero.
 */
package nl.garnolin.mcdpg.amalia.common.view.seekbar.state

data class AmaliaSeekbarViewState(
    val isThumbVisible: Boolean = false,
    val isSeekEnabled: Boolean = false,
    val max: Float = 0f,
    val progress: Float = 0f,
    val secondaryProgress: Float = 0f
)
