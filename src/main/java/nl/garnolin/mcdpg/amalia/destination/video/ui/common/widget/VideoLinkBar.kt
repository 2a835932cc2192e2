/*
 * Renders a video link card: a thumbnail with a title and an optional episode count, which can be
 * tapped when a link is present, followed by an optional row of favourite and notification
 * buttons. VideoLinkBar reads the theme and feature flags from composition locals. It turns the
 * favourite and subscription flows from the parameter objects into Compose state. It then passes
 * an icon, label, click callback and loading flag to the private VideoLinkBarButton.
 * PreviewVideoLinkBar draws the bar with fixed sample data inside VideoDestinationPreview.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.previewVideoPageConfig
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.preview.previewPlaceholder
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoLinkBarData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationFeature
import nl.garnolin.mcdpg.amalia.destination.video.ui.R
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.toFavourite
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationFeatures
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography

/**
 * Builds the card from data and reports taps on the card through onLinkClick. Favourite and
 * subscription changes are passed back as the current state through the parameter objects. The bar
 * itself never changes the favourite or subscription state; it only reflects what their flows
 * emit.
 */
@Composable
fun VideoLinkBar(
    data: AmaliaVideoLinkBarData,
    onLinkClick: (AmaliaVideoNavLink) -> Unit,
    modifier: Modifier = Modifier,
    favouritesParameters: FavouritesParameters?,
    pushSubscriptionParameters: PushSubscriptionParameters?,
) {
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current
    // The features collection is checked with contains. The same feature-plus-data checks decide
    // which state is collected, whether the button row appears and which buttons it holds.
    val features = LocalVideoDestinationFeatures.current

    // The notification button shows a loader until the subscription state has been received
    var subscribeLoading by remember { mutableStateOf(true) }

    // Falls back to flowOf(false) when the feature is absent, favourites are disabled in data, or
    // the parameters or isFavouriteShow are null. With initial = false, the star shows as an
    // outline until the first emission arrives.
    val isFavourited =
        if (features.contains(MCDPGVideoDestinationFeature.FAVOURITES) && data.favouriteEnabled) {
            favouritesParameters?.isFavouriteShow?.invoke(data.contentId) ?: flowOf(false)
        } else {
            flowOf(false)
        }.collectAsState(initial = false)

    // Keyed on features, data and the parameters, so the same flow is kept across recompositions
    // and collection restarts only when one of these changes. onEach clears the loader on every
    // emission. The fallback flowOf(false) emits at once, so a disabled bell stops loading
    // straight away.
    val isSubscribed = remember(features, data, pushSubscriptionParameters) {
        if (features.contains(MCDPGVideoDestinationFeature.PUSH_NOTIFICATIONS) && data.pushEnabled) {
            pushSubscriptionParameters?.isSubscribed?.invoke(data.urn) ?: flowOf(false)
        } else {
            flowOf(false)
        }.onEach { subscribeLoading = false }
    }.collectAsState(initial = false)

    // Stacks the card above the optional button row, with a 12dp gap between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The click handler is disabled when data.link is null, so a card without a link does not
        // react to taps.
        Row(
            modifier =
                Modifier
                    .clickable(
                        enabled = data.link != null,
                        onClick = {
                            data.link?.let(onLinkClick)
                        },
                    ),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null image gives a null model. The 92 by 134dp box is cropped and clipped either
            // way, so the text column beside it keeps its position.
            AsyncImage(
                model = data.image?.buildUrl(),
                contentDescription = null,
                modifier =
                    Modifier
                        .width(92.dp)
                        .height(134.dp)
                        .clip(RoundedCornerShape(5.dp)),
                placeholder = previewPlaceholder(),
                contentScale = ContentScale.Crop,
            )
            // weight(1f) gives the text the width left over after the image and the 10dp gap.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(space = 8.dp, alignment = Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = data.text,
                    modifier = Modifier.fillMaxWidth(),
                    color = colors.quaternary,
                    style =
                        typography.heading3,
                )
                // The count line is shown only when productionCount is non-null. The value is
                // converted to Int and only 1 selects the singular string. For example, 3 gives
                // Plural(count = 3), and 0 also gives the plural form.
                data.productionCount?.let { productionCount ->
                    Text(
                        text =
                            productionCount.toInt().let { count ->
                                if (count == 1) {
                                    provideString(
                                        StringKey.Destination.Common.EpisodesCount.Singular(
                                            count = count,
                                        ),
                                    )
                                } else {
                                    provideString(
                                        StringKey.Destination.Common.EpisodesCount.Plural(
                                            count = count,
                                        ),
                                    )
                                }
                            },
                        color = colors.quaternary,
                        style =
                            typography.body1.copy(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                            ),
                    )
                }
            }
        }

        // This check leaves out the parameter objects, while each item below also requires them to
        // be non-null. In the preview, both flags are true and both parameters are null, so the
        // row is laid out with no buttons.
        if ((features.contains(MCDPGVideoDestinationFeature.FAVOURITES) && data.favouriteEnabled)
            || (features.contains(MCDPGVideoDestinationFeature.PUSH_NOTIFICATIONS) && data.pushEnabled)
        ) {
            LazyRow(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (features.contains(MCDPGVideoDestinationFeature.FAVOURITES) && data.favouriteEnabled && favouritesParameters != null) {
                    item {
                        // The label and icon follow isFavourited. The click passes the current
                        // favourited value so the callee can tell whether to add or remove the
                        // show.
                        VideoLinkBarButton(
                            iconRes = if (isFavourited.value) R.drawable.mcdpg_ic_star_solid else R.drawable.mcdpg_ic_star_outline,
                            text =
                                if (isFavourited.value) {
                                    provideString(StringKey.Destination.Video.Common.Favourites.Remove)
                                } else {
                                    provideString(StringKey.Destination.Video.Common.Favourites.Add)
                                },
                            onClick = {
                                favouritesParameters.onToggleFavouriteShow(data.toFavourite(), isFavourited.value)
                            },
                        )
                    }
                }
                if (features.contains(MCDPGVideoDestinationFeature.PUSH_NOTIFICATIONS) && data.pushEnabled && pushSubscriptionParameters != null) {
                    item {
                        // The click sets subscribeLoading before calling onSubscribeClick with the
                        // current subscription state. The spinner then stays up until the
                        // isSubscribed flow emits again.
                        VideoLinkBarButton(
                            iconRes = if (isSubscribed.value) R.drawable.mcdpg_ic_bell_solid else R.drawable.mcdpg_ic_bell_outline,
                            text = provideString(StringKey.Destination.Video.Common.Notifications),
                            onClick = {
                                subscribeLoading = true
                                pushSubscriptionParameters.onSubscribeClick(data.urn, isSubscribed.value)
                            },
                            loading = subscribeLoading,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview sample data has no image, no episode count and no link, so the card is not clickable and
 * only the title shows.
 */
@Composable
fun PreviewVideoLinkBar() {
    VideoDestinationPreview {
        VideoLinkBar(
            data =
                AmaliaVideoLinkBarData(
                    contentId = "1234",
                    pageConfig = previewVideoPageConfig,
                    image = null,
                    productionCount = null,
                    text = "title",
                    urn = "urn",
                    favouriteEnabled = true,
                    pushEnabled = true,
                    link = null,
                ),
            onLinkClick = {},
            favouritesParameters = null,
            pushSubscriptionParameters = null,
        )
    }
}

/**
 * Renders one bordered, rounded action button in the theme colours. A 16dp icon or spinner comes
 * before the label.
 */
@Composable
private fun VideoLinkBarButton(
    iconRes: Int,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
) {
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current

    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(5.dp),
        colors =
            ButtonDefaults.buttonColors(
                containerColor = colors.tertiary,
                contentColor = colors.quaternary,
            ),
        border =
            BorderStroke(
                1.dp,
                colors.quaternary,
            ),
    ) {
        // While loading, the spinner takes the icon's 16dp slot, so the label does not shift.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = colors.quaternary,
                strokeWidth = 2.dp,
            )
        } else {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colors.quaternary,
            )
        }
        // Keeps a 4dp gap between the icon or spinner and the label.
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = text,
            style = typography.button,
        )
    }
}
