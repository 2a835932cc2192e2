/*
 * Closed set of navigation targets, so a when over it can be exhaustive without else.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

sealed interface AmaliaVideoNavLink {
    /**
     * mountpoint defaults to null when omitted.
     */
    data class Internal(
        val to: String,
        val mountpoint: String? = null,
    ) : AmaliaVideoNavLink

    data class External(
        val to: String,
    ) : AmaliaVideoNavLink

    object None : AmaliaVideoNavLink

    object PodcastDestination : AmaliaVideoNavLink

    data class PodcastShow(
        val id: String,
    ) : AmaliaVideoNavLink
}
