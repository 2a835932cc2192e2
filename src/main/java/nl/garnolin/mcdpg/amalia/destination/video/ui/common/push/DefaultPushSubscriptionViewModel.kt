/*
 * Turns a subscribe or unsubscribe click for a video URN into a push-provider call, run in the
 * view model's coroutine scope. On success it records the click with the tracking reducer and
 * posts an Added or Removed platform message. On failure it passes the error to reporting.
 * Subscription state is read as a flow from the provider, and any failure result is shown as not
 * subscribed.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.push

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.destination.video.data.reporting.AmaliaVideoDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.video.ui.tracking.VideoDestinationInteractionTrackingReducer
import nl.garnolin.mcdpg.amalia.messaging.handler.MCDPGPlatformMessageHandler
import nl.garnolin.mcdpg.amalia.messaging.message.MCDPGPlatformMessage
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGPushSubscriptionResult
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGTagUrn
import nl.garnolin.mcdpg.amalia.push.provider.data.onFailure
import nl.garnolin.mcdpg.amalia.push.provider.data.onSuccess
import nl.garnolin.mcdpg.amalia.push.provider.model.MCDPGPushSubscriptionNamespace
import nl.garnolin.mcdpg.amalia.push.provider.provider.MCDPGPushSubscriptionProvider

class DefaultPushSubscriptionViewModel
    constructor(
        private val messageHandler: MCDPGPlatformMessageHandler,
        private val pushProvider: MCDPGPushSubscriptionProvider,
        private val reporting: AmaliaVideoDestinationReporting,
        private val trackingReducer: VideoDestinationInteractionTrackingReducer,
    ) : ViewModel(), PushSubscriptionViewModel {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        // Tracking gets true and the Added message is sent only after the provider reports
        // success.
        private fun subscribe(urn: String) {
            viewModelScope.launch {
                pushProvider.subscribe(MCDPGPushSubscriptionNamespace.Video, MCDPGTagUrn(urn))
                    .onSuccess {
                        trackingReducer.onPushSubscribeClick(urn, true)
                        messageHandler.onMessage(
                            MCDPGPlatformMessage.PushSubscription.Series.Added,
                        )
                    }
                    .onFailure(reporting::handleException)
            }
        }

        // Works like subscribe, but passes no namespace. Tracking gets false and the Removed
        // message is sent only on success.
        private fun unsubscribe(urn: String) {
            viewModelScope.launch {
                pushProvider.unsubscribe(MCDPGTagUrn(urn))
                    .onSuccess {
                        trackingReducer.onPushSubscribeClick(urn, false)
                        messageHandler.onMessage(
                            MCDPGPlatformMessage.PushSubscription.Series.Removed,
                        )
                    }
                    .onFailure(reporting::handleException)
            }
        }

        // Maps each emitted provider result to a plain boolean, so a Failure emission reads as
        // false instead of ending the flow with an error.
        override fun isSubscribed(urn: String): Flow<Boolean> {
            return pushProvider.isSubscribedFlow(MCDPGTagUrn(urn))
                .map {
                    when (it) {
                        is MCDPGPushSubscriptionResult.Failure -> false
                        is MCDPGPushSubscriptionResult.Success -> it.data
                    }
                }
        }

        override fun onSubscribeClick(
            urn: String,
            isSubscribed: Boolean,
        ) {
            // The flag is the current state, so true means the user is turning the subscription
            // off; for example, isSubscribed=true routes to unsubscribe.
            when (isSubscribed) {
                true -> unsubscribe(urn)
                false -> subscribe(urn)
            }
        }
    }
