/*
 * Shows a user's favourite shows as a heading above a horizontally scrolling row of posters, with
 * a preview for the tooling. Data flows from AmaliaVideoFavouritesData into one VideoPoster per
 * Favourite, and each poster tap is handed back, with its Favourite, through the
 * FavouritesParameters callback. Colours and typography come from the theme's composition locals.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.UUID
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoFavouritesData
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.tile.VideoPoster
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.media.favourites.model.Favourite
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography

/**
 * Renders a carousel of the user's favourite shows in the Video section.
 * Only displays the carousel if there are favourite shows and the callback's integration is present.
 *
 * @param data data about the favourite shows content item.
 * @param parameters parameters for this composable.
 * @param modifier Jetpack compose modifier.
 */
@Composable
fun VideoFavouritesCarousel(
    data: AmaliaVideoFavouritesData,
    parameters: FavouritesParameters?,
    modifier: Modifier = Modifier
) {
    // Returning before any layout means nothing is emitted at all, not even the heading, when the
    // list is empty or no parameters are given.
    if (parameters == null || data.items.isEmpty()) return

    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current
    // A title supplied in the data wins; otherwise the localized default is shown. The preview
    // passes a null title, so it shows that default.
    val title = data.title ?: provideString(StringKey.Destination.Video.Home.FavouriteShows)

    // The caller's modifier is applied to the LazyRow below, not to this Column, so sizing from
    // outside affects only the poster row.
    Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // The heading is clipped rather than ellipsized when it is too long for the width.
        Text(
            text = title,
            color = colors.quaternary,
            modifier = Modifier.padding(horizontal = 10.dp),
            overflow = TextOverflow.Clip,
            style = typography.heading2
        )
        // The 10dp content padding matches the heading's horizontal padding, so the first poster
        // lines up with the title. Because it is content padding, it scrolls away with the
        // posters.
        LazyRow(
            modifier = modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(horizontal = 10.dp)
        ) {
            items(data.items) { favouriteShow ->
                VideoPoster(
                    title = favouriteShow.title,
                    label = null,
                    imageUrl = favouriteShow.posterUrlOrSymbol,
                    onClick = {
                        parameters.onFavouriteShowClick(favouriteShow)
                    }
                )
            }
        }
    }
}

@Preview
@Composable
public fun PreviewVideoFavouritesCarousel() {
    VideoDestinationPreview {
        // FavouritesParameters.EMPTY is non-null, so the early return is skipped and the single
        // sample favourite is drawn.
        VideoFavouritesCarousel(
            data = AmaliaVideoFavouritesData(
                title = null,
                items = listOf(
                    Favourite(
                        id = UUID.randomUUID().toString(),
                        title = "Test",
                        posterUrlOrSymbol = ""
                    )
                )
            ),
            parameters = FavouritesParameters.EMPTY
        )
    }
}
