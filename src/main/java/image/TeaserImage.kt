package image

import androidx.annotation.DrawableRes

/** A teaser's image: its URL, and the drawable shown in its place. */
data class TeaserImage(val url: String?, @DrawableRes val placeholder: Int)
