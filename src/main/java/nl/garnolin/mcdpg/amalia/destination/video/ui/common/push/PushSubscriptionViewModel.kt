/*
 * Contract the UI uses to observe subscription state per URN and to toggle it given the current
 * state.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.common.push

import kotlinx.coroutines.flow.Flow

internal interface PushSubscriptionViewModel {
    fun isSubscribed(urn: String): Flow<Boolean>

    fun onSubscribeClick(
        urn: String,
        isSubscribed: Boolean,
    )
}
