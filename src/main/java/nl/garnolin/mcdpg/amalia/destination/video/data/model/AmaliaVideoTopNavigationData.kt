package nl.garnolin.mcdpg.amalia.destination.video.data.model

import kotlinx.collections.immutable.ImmutableList

/**
 * Represents the navigation data which is in the top toolbar/app bar
 */
internal data class AmaliaVideoTopNavigationData(
    val topNavigationItems: ImmutableList<AmaliaVideoTagData>
) : AmaliaVideoComponent
