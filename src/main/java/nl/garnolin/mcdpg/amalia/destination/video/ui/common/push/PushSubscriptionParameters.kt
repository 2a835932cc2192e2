/*
 * Bundles the subscription state lookup and the click handler as plain functions, so UI code can
 * take them without a view model. EMPTY always reports not subscribed and ignores clicks.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.push

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

data class PushSubscriptionParameters(
    val isSubscribed: (String) -> Flow<Boolean>,
    val onSubscribeClick: (urn: String, isSubscribed: Boolean) -> Unit,
) {
    companion object {
        val EMPTY =
            PushSubscriptionParameters(
                isSubscribed = { _ -> flowOf(false) },
                onSubscribeClick = { _, _ -> },
            )
    }
}
