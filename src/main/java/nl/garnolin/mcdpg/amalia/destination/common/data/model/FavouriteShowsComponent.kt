/*
 * Serializable component that adds an optional title to its component name.
 */
package nl.garnolin.mcdpg.amalia.destination.common.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FavouriteShowsComponent(
    override val componentName: ComponentName,
    val title: String? = null,
) : Component()
