/*
 * Renders the hero section's action row. It shows a play button when the hero data has a
 * call-to-action link, plus favourite and push-subscribe icon buttons. Each icon button appears
 * only when three things hold: the feature set from the composition local includes it, the hero
 * data enables it, and its parameters object is non-null. Favourite and subscription states come
 * from flows collected as Compose state, which default to false. The subscribe button shows a
 * spinner from first composition until its flow emits, and again after each click until the next
 * emission.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.widget

import nl.garnolin.mcdpg.amalia.destination.video.ui.common.preview.getPreviewVideoHeroData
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.favorite.FavoriteUiProvider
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
import nl.garnolin.mcdpg.amalia.destination.video.ui.preview.VideoDestinationPreview
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaColors
import nl.garnolin.mcdpg.amalia.theme.compose.LocalAmaliaTypography

/**
 * Passes null for both parameter objects, so neither icon button is drawn and at most the play
 * button appears.
 */
@Preview
@Composable
public fun PreviewVideoHeroButtonBar() {
    VideoDestinationPreview {
        VideoHeroButtonBar(
            data = getPreviewVideoHeroData(),
            onPlayClick = {},
            favouritesParameters = null,
            pushSubscriptionParameters = null,
        )
    }
}

/**
 * A row with the play button for the video hero section.
 * It also includes a favourite button and a push notification subscribe button when enabled.
 * The push notification button shows loading until the subscription state is first emitted.
 * The favourite state is determined on the hero data's content id.
 */
@Composable
public fun VideoHeroButtonBar(
    data: AmaliaVideoHeroData,
    onPlayClick: (AmaliaVideoNavLink) -> Unit,
    modifier: Modifier = Modifier,
    favouritesParameters: FavouritesParameters?,
    pushSubscriptionParameters: PushSubscriptionParameters?,
) {
    // Features come from the composition local, so the same hero data can show different buttons
    // depending on what the enclosing destination provides.
    val features = LocalVideoDestinationFeatures.current
    val isFavouriteEnabled =
        features.contains(MCDPGVideoDestinationFeature.FAVOURITES) && data.favouriteEnabled

    val isPushNotificationsEnabled =
        features.contains(
            MCDPGVideoDestinationFeature.PUSH_NOTIFICATIONS
        ) && data.pushEnabled

    // Despite the name, this only decides whether the play button is forced to 50.dp height. That
    // matches the fixed 50.dp icon buttons whenever either optional feature is on.
    val isPlayButtonEnabled = isPushNotificationsEnabled || isFavouriteEnabled

    // Starts true and is not keyed, so it survives recomposition. Only the onEach below clears it,
    // on each emission of the subscription flow.
    var subscribeLoading by remember { mutableStateOf(true) }

    // Keyed remember keeps the same flow instance across recompositions, so collection is not
    // restarted. A new flow is built only when enablement, the parameters object or the urn
    // changes.
    val isSubscribedFlow = remember(isPushNotificationsEnabled, pushSubscriptionParameters, data.urn) {
        if (isPushNotificationsEnabled &&
            pushSubscriptionParameters != null
        ) {
            pushSubscriptionParameters.isSubscribed(data.urn)
        } else {
            // The single emission of false still passes through onEach, so loading is cleared even
            // when push is off.
            flowOf(false) // Return a flow that emits 'false' if subscriptions are not enabled
        }.onEach { subscribeLoading = false }
    }
    // Until the first emission, the initial false makes the bell show its outline icon beneath the
    // spinner state.
    val isSubscribed by isSubscribedFlow.collectAsState(false)

    // Unlike the subscription flow, this expression is not wrapped in remember. collectAsState
    // restarts collection whenever the flow instance it receives differs from the previous one.
    val favorite by if (isFavouriteEnabled && favouritesParameters != null) {
        favouritesParameters.isFavouriteShow(data.contentId)
    } else {
        flowOf(false) // Return a flow that emits 'false' if favourites are not enabled
    }.collectAsState(false)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The play button exists only with a non-null link, which is forwarded to onPlayClick.
        // Weight 1f with fill false lets it grow into the leftover width without being forced to
        // take all of it.
        data.callToActionLink?.let { videoUrl ->
            VideoPlayButton(
                data = data,
                onClick = { onPlayClick(videoUrl) },
                modifier = Modifier
                    .testTag("HeroPlayButton")
                    .weight(
                        weight = 1f,
                        fill = false
                    ).conditional(
                        condition = isPlayButtonEnabled,
                        ifTrue = { height(50.dp) }
                    )
            )
        }

        // The same two checks as the subscribe button: feature enabled and parameters present.
        if (isFavouriteEnabled && favouritesParameters != null) {
            // The provider maps the current favourite flag to both the icon and the label. The
            // toggle callback receives the current state, so the receiver decides whether to add
            // or remove.
            FavoriteUiProvider.let { uiProvider ->
                VideoIconButton(
                    iconRes = uiProvider.getIconRes(favorite),
                    contentDescription = provideString(uiProvider.getLabel(favorite)),
                    onClick = { favouritesParameters.onToggleFavouriteShow(data.toFavourite(), favorite) }
                )
            }
        }

        if (isPushNotificationsEnabled &&
            pushSubscriptionParameters != null
        ) {
            // Icon and description flip together on isSubscribed. On click, loading is set before
            // the callback, which receives the current state so it can choose subscribe or
            // unsubscribe. The spinner remains until the flow emits again.
            VideoIconButton(
                iconRes = if (isSubscribed) {
                    R.drawable.mcdpg_ic_bell_solid
                } else {
                    R.drawable.mcdpg_ic_bell_outline
                },
                contentDescription = if (isSubscribed) {
                    provideString(StringKey.Common.ContentDescription.Follow.Remove)
                } else {
                    provideString(StringKey.Common.ContentDescription.Follow.Add)
                },
                isLoading = subscribeLoading,
                onClick = {
                    subscribeLoading = true
                    pushSubscriptionParameters.onSubscribeClick(data.urn, isSubscribed)
                }
            )
        }
    }
}

/**
 * A fixed 48 by 50 dp bordered surface. The description is set on the surface's semantics while
 * the inner icon gets null, so accessibility services read one label for the whole button.
 */
@Composable
private fun VideoIconButton(
    iconRes: Int,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    val colors = LocalAmaliaColors.current
    Surface(
        onClick = onClick,
        modifier = modifier
            .height(50.dp)
            .width(48.dp)
            .border(1.dp, colors.quaternary, RoundedCornerShape(5.dp))
            .semantics { this.contentDescription = contentDescription },
        shape = RoundedCornerShape(5.dp),
        color = colors.tertiary,
        contentColor = colors.quaternary
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The spinner uses the same 18.dp size as the icon, so swapping between them does not
            // change the button's layout.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    strokeWidth = 2.dp
                )
            } else {
                Icon(
                    modifier = Modifier.size(18.dp),
                    painter = painterResource(iconRes),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Fills whatever width the caller's modifier allows, which in the row is bounded by the
 * non-filling weight. It uses the same 5.dp corner radius as the icon buttons.
 */
@Composable
private fun VideoPlayButton(
    data: AmaliaVideoHeroData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = LocalAmaliaColors.current
    val typography = LocalAmaliaTypography.current

    Button(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.quaternary,
            contentColor = colors.secondary
        )
    ) {
        // A null call-to-action text becomes an empty label. The text is kept to one line, so long
        // text is cut off rather than growing the button's height.
        Text(
            text = data.callToActionText ?: "",
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = typography.button
        )
    }
}
