/*
 * Each call returns a result value, so the host reports errors as Failure instead of throwing.
 * Unsubscribing takes only the tag, while subscribing also names the namespace. isSubscribedFlow
 * lets a caller keep observing the state instead of polling.
 */
package nl.garnolin.mcdpg.amalia.push.provider.provider

import kotlinx.coroutines.flow.Flow
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGPushSubscriptionResult
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGTagUrn
import nl.garnolin.mcdpg.amalia.push.provider.model.MCDPGPushSubscriptionNamespace

/**
 * Implemented by the host app: subscribes the device to push notifications for a tag.
 */
public interface MCDPGPushSubscriptionProvider {

    public suspend fun subscribe(
        namespace: MCDPGPushSubscriptionNamespace,
        tagUrn: MCDPGTagUrn,
    ): MCDPGPushSubscriptionResult<Unit>

    public suspend fun unsubscribe(tagUrn: MCDPGTagUrn): MCDPGPushSubscriptionResult<Unit>

    /**
     * Emits the current subscription state for the tag and every later change.
     */
    public fun isSubscribedFlow(tagUrn: MCDPGTagUrn): Flow<MCDPGPushSubscriptionResult<Boolean>>
}
