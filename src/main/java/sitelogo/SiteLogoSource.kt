/*
 * A single-method contract whose implementations return a drawable id, or null when there is no
 * logo.
 */
package sitelogo

/** Gives the site logo (a drawable resource id) that the sign-in screens show; null for none. */
interface SiteLogoSource {
    fun getLogo(): Int?
}
