/*
 * Draws the action row under a video hero: an optional play button followed by optional
 * favourite-star and push-bell icon buttons. Each icon button shows only when its feature is in
 * the local feature set, the hero data enables it and its parameters object is supplied. The star
 * and bell icons reflect flows from those parameters, collected as Compose state with false until
 * the first emission. The bell also tracks a local loading flag that a click sets and the next
 * emission clears. Clicks hand the current state back to the caller's callbacks instead of
 * changing it here.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.featured

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.modifier.conditional
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoHeroData
import nl.garnolin.mcdpg.amalia.destination.video.data.model.AmaliaVideoNavLink
import nl.garnolin.mcdpg.amalia.destination.video.ui.MCDPGVideoDestinationFeature
import nl.garnolin.mcdpg.amalia.destination.video.ui.R
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.FavouritesParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.favourite.toFavourite
import nl.garnolin.mcdpg.amalia.destination.video.ui.common.push.PushSubscriptionParameters
import nl.garnolin.mcdpg.amalia.destination.video.ui.local.LocalVideoDestinationFeatures
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.Preview
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.colors.LocalVideoDestinationColors
import nl.garnolin.mcdpg.amalia.destination.video.ui.theme.typography.LocalVideoDestinationTypography

/**
 * Every callback receives the current state (favourite or subscribed) so the caller can decide
 * whether to add or remove; this composable never flips the icons itself, it waits for the flows
 * to emit.
 */
@Composable
internal fun VideoHeroButtonBar(
    data: AmaliaVideoHeroData,
    onPlayClick: (AmaliaVideoNavLink?) -> Unit,
    modifier: Modifier = Modifier,
    favouritesParameters: FavouritesParameters? = null,
    pushSubscriptionParameters: PushSubscriptionParameters? = null,
) {
    val features = LocalVideoDestinationFeatures.current
    // Both gates must hold: the feature must be enabled for the destination and the hero item must
    // allow it, so either one alone hides the button.
    val shouldShowFavourites =
        MCDPGVideoDestinationFeature.FAVOURITES in features &&
            data.favouriteEnabled
    val shouldShowPushNotifications =
        MCDPGVideoDestinationFeature.PUSH_NOTIFICATIONS in features &&
            data.pushEnabled
    // Remembered without keys and starting at true, so the bell shows a spinner from the first
    // frame until the subscription flow produces its first value.
    val subscribeLoading = remember { mutableStateOf(true) }
    // The source is remembered for the current item and parameters. When push is
    // hidden or its parameters are null, it falls back to a single false.
    val isSubscribed = remember(shouldShowPushNotifications, pushSubscriptionParameters, data.urn) {
        if (shouldShowPushNotifications && pushSubscriptionParameters != null) {
            pushSubscriptionParameters.isSubscribed(data.urn)
        } else {
            flowOf(false)
        }
    }
    // The bell keeps showing a loader until the subscription state has been emitted
    val subscribed = remember(isSubscribed) {
        // Wrapping with onEach inside remember keyed on the source keeps the same flow instance
        // across recompositions, so collectAsState does not restart collection each time.
        isSubscribed.onEach {
            subscribeLoading.value = false
        }
    }
        .collectAsState(initial = false)
    // Built from data.id, whereas the push flow uses data.urn; without favourites it is a constant
    // false.
    val isFavouriteShow =
        if (shouldShowFavourites && favouritesParameters != null) {
            favouritesParameters.isFavouriteShow(data.id)
        } else {
            flowOf(false)
        }
    val favourite = isFavouriteShow.collectAsState(initial = false)

    // With spacedBy aligned to End, items are 10dp apart and, when no play button is present, the
    // icon buttons sit against the right edge.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The play button only exists when a call-to-action link is present; weight(1f) gives it
        // all width left over after the fixed 48dp icon buttons.
        data.callToActionLink?.let { link ->
            VideoPlayButton(
                data = data,
                onClick = {
                    onPlayClick(link)
                },
                modifier = Modifier
                    .weight(1f)
                    .conditional(shouldShowPushNotifications || shouldShowFavourites) {
                        height(50.dp)
                    },
            )
        }

        if (shouldShowFavourites && favouritesParameters != null) {
            VideoIconButton(
                iconRes =
                    if (favourite.value) {
                        R.drawable.mcdpg_ic_star_solid
                    } else {
                        R.drawable.mcdpg_ic_star_outline
                    },
                contentDescription = provideString(StringKey.Common.ContentDescription.Favourite),
                onClick = {
                    favouritesParameters.onToggleFavouriteShow.invoke(data.toFavourite(), favourite.value)
                },
            )
        }

        if (shouldShowPushNotifications && pushSubscriptionParameters != null) {
            VideoIconButton(
                iconRes =
                    if (subscribed.value) {
                        R.drawable.mcdpg_ic_bell_solid
                    } else {
                        R.drawable.mcdpg_ic_bell_outline
                    },
                contentDescription = provideString(StringKey.Common.ContentDescription.Follow),
                loading = subscribeLoading.value,
                onClick = {
                    subscribeLoading.value = true
                    pushSubscriptionParameters.onSubscribeClick.invoke(data.urn, subscribed.value)
                },
            )
        }
    }
}

/**
 * A fixed 48dp by 50dp surface whose border and shape share the same 5dp rounded corners, so the
 * outline follows the clipped background.
 */
@Composable
private fun VideoIconButton(
    @DrawableRes iconRes: Int,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
) {
    val colors = LocalVideoDestinationColors.current

    Surface(
        onClick = onClick,
        color = colors.iconButtonBackground,
        shape = RoundedCornerShape(size = 5.dp),
        contentColor = colors.iconButtonForeground,
        modifier = modifier
            .height(50.dp)
            .width(48.dp)
            .border(
                width = 1.dp,
                color = colors.iconButtonForeground,
                shape = RoundedCornerShape(size = 5.dp),
            ),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The spinner and icon are both 18dp, so toggling loading does not shift the layout;
            // the surface stays clickable while loading.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(size = 18.dp),
                    color = colors.iconButtonForeground,
                    strokeWidth = 2.dp,
                )
            } else {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = contentDescription,
                    modifier = Modifier.size(size = 18.dp),
                )
            }
        }
    }
}

/**
 * fillMaxWidth fills only the space the caller's modifier allows, which inside the row is the
 * weighted slot.
 */
@Composable
private fun VideoPlayButton(
    data: AmaliaVideoHeroData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val typography = LocalVideoDestinationTypography.current
    val colors = LocalVideoDestinationColors.current

    TextButton(
        onClick = onClick,
        shape = RoundedCornerShape(size = 5.dp),
        colors = ButtonDefaults.textButtonColors(
            containerColor = colors.heroButtonBackground,
        ),
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = data.callToActionText.orEmpty(),
            color = colors.heroButtonText,
            style = typography.heroButton,
        )
    }
}

/**
 * No favourites or push parameters are passed, so only the play button renders here, whatever
 * features are enabled.
 */
@Preview(showBackground = true)
@Composable
fun PreviewVideoHeroButtonBar() {
    Preview {
        VideoHeroButtonBar(
            data = AmaliaVideoHeroData(
                title = "Vive l'Europe, US loses its cool",
                summary = "We take a look at the week in politics.",
                callToActionText = "Watch now",
                callToActionLink = previewNavLink(),
            ),
            onPlayClick = {},
        )
    }
}
