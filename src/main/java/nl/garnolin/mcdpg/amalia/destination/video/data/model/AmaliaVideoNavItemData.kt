/*
 * Module-internal navigation item: required text and link, optional icon name.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

internal data class AmaliaVideoNavItemData(
    val iconName: String?,
    val text: String,
    val link: AmaliaVideoNavLink,
)
