/*
 * Gives the fallback site logo as a drawable resource id, one for each theme.
 */
package branding

import com.pritefen.R

/** The site logos the sign-in screens show when no logo source gives one. */
object DefaultSiteLogos {
    val light: Int = R.drawable.site_logo_light_start
    val dark: Int = R.drawable.site_logo_dark_start
}
