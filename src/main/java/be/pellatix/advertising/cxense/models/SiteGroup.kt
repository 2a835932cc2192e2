/*
 * Holds one site group record; only id can be read from outside, but all fields take part in
 * equality and toString.
 */
package be.pellatix.advertising.cxense.models

data class SiteGroup(
    val id: String,
    private val name: String,
    private val description: String,
    private val siteIds: List<String>,
    private val childSiteGroupIds: List<String>,
    private val parentSiteGroupIds: List<String>
)
