/*
 * Holds one string constant equal to the id of Audio.Podcast.
 */
package nl.garnolin.mcdpg.amalia.player.common.playertype

object PersistedSourceType {
    const val podcast = "podcast"
}
