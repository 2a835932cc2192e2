/*
 * Flattens every track of every group into one list in group order, passing each track's index
 * within its own group.
 */
package nl.garnolin.mcdpg.amalia.video.player.ext

import androidx.media3.common.Tracks

internal inline fun <T> Tracks.map(transform: (index: Int, group: Tracks.Group) -> T): List<T> {
    return groups.map { group ->
        List(group.length) { trackIndex ->
            transform.invoke(trackIndex, group)
        }
    }.flatten()
}
