/*
 * Chooses both the heart icon and the toggle label from one favourite flag, so the icon and the
 * label always stay in step.
 */
package nl.garnolin.mcdpg.amalia.common.compose.favorite

import androidx.annotation.DrawableRes
import com.pritefen.R
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey

/**
 * Icon and label of a favourite toggle: a filled heart with "remove" for a favourite, an outline
 * with "add" otherwise.
 */
object FavoriteUiProvider {

    @DrawableRes
    fun getIconRes(isFavorite: Boolean): Int =
        if (isFavorite) R.drawable.amalia_common_ic_favourite else R.drawable.amalia_common_ic_favourite_outline

    /**
     * Returns a string key, not text, so the caller still has to turn it into text.
     */
    fun getLabel(isFavorite: Boolean): StringKey =
        if (isFavorite) StringKey.Destination.Video.Common.Favourites.Remove else StringKey.Destination.Video.Common.Favourites.Add
}
