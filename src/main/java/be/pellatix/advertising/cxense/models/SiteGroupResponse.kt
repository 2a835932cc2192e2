/*
 * Holds a list of SiteGroup records as a single value object.
 */
package be.pellatix.advertising.cxense.models

data class SiteGroupResponse(
    val siteGroups: List<SiteGroup>
)
