/*
 * Renders a titled, horizontally scrolling row of favourite-show posters from carousel data, plus
 * a preview with three sample favourites. The public composable reads typography and colours from
 * composition locals. It falls back to a localized string when the data has no title. Each poster
 * tap becomes a call to the parameters' click handler with that favourite.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoFavouritesCarouselData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoPoster
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.LocalVideoDestinationColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography.LocalVideoDestinationTypography
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite

/**
 * The sample passes three items and a non-null FavouritesParameters, so both conditions of the
 * guard hold and the full carousel renders.
 */
@Composable
fun PreviewVideoFavouritesCarousel() {
    Preview {
        VideoFavouritesCarousel(
            data = AmaliaVideoFavouritesCarouselData(
                items = listOf(
                    Favourite("1", "Title", "https://picsum.photos/253"),
                    Favourite("2", "Title", "https://picsum.photos/254"),
                    Favourite("3", "Title", "https://picsum.photos/255")
                ),
                title = "Favourite Shows"
            ),
            parameters = FavouritesParameters()
        )
    }
}

/**
 * The caller's modifier is applied only to the LazyRow, not to the outer Column, so sizing passed
 * in does not affect the title.
 */
@Composable
public fun VideoFavouritesCarousel(
    data: AmaliaVideoFavouritesCarouselData,
    modifier: Modifier = Modifier,
    parameters: FavouritesParameters? = null
) {
    // Nothing is shown without click parameters or without items
    if (parameters != null && data.items.isNotEmpty()) {
        val typography = LocalVideoDestinationTypography.current
        val colors = LocalVideoDestinationColors.current

        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {

            // Only a null title falls back to the localized favourite-shows string; any non-null
            // title is shown as given.
            Text(
                text = data.title ?: provideString(StringKey.Destination.Video.Home.FavouriteShows),
                modifier = Modifier.padding(horizontal = 10.dp),
                style = typography.sectionTitle,
                color = colors.titleText,
                overflow = TextOverflow.Ellipsis
            )

            // The 10 dp content padding matches the title's horizontal padding, so the first
            // poster lines up with the title while items can still scroll into the padded edge.
            LazyRow(
                modifier = modifier.fillMaxWidth().wrapContentHeight(),
                contentPadding = PaddingValues(
                    horizontal = 10.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // No key is given, so items are tracked by their position in the list.
                items(
                    items = data.items
                ) {
                    // Parameters is smart-cast to non-null by the guard above, so the lambda can
                    // call onFavouriteShowClick directly with the tapped favourite.
                    VideoPoster(null, imageUrl = it.posterUrlOrSymbol, onClick = { parameters.onFavouriteShowClick.invoke(it) })
                }
            }
        }
    }
}
