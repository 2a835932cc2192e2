/*
 * Keeps the set of subscribed tag URNs in a MutableStateFlow mirrored to private preferences.
 * Subscribing or unsubscribing builds the new set and writes it with commit. Only after the write
 * succeeds is the set published to the flow, from which isSubscribedFlow derives each tag's
 * membership.
 */
package app.temptation

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGPushSubscriptionResult
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGTagUrn
import nl.garnolin.mcdpg.amalia.push.provider.model.MCDPGPushSubscriptionNamespace
import nl.garnolin.mcdpg.amalia.push.provider.provider.MCDPGPushSubscriptionProvider

/**
 * The app's push subscriptions for SDK tags (e.g. following a video show): the subscribed tag
 * URNs are kept in the app's preferences, so they survive restarts, and every change reaches the
 * screens that watch a tag.
 */
class PushSubscriptionProvider(context: Context) : MCDPGPushSubscriptionProvider {
    private val preferences = context.applicationContext.getSharedPreferences("push_subscriptions", Context.MODE_PRIVATE)
    /**
     * Starts from the stored set, or from an empty set when nothing is stored; toSet gives the
     * flow its own set instead of the instance that preferences returned.
     */
    private val subscribed = MutableStateFlow(preferences.getStringSet(KEY_TAGS, emptySet()).orEmpty().toSet())

    /**
     * Adding a URN that is already present leaves the set unchanged, yet it is still written and
     * reported as Success.
     */
    override suspend fun subscribe(
        namespace: MCDPGPushSubscriptionNamespace,
        tagUrn: MCDPGTagUrn,
    ): MCDPGPushSubscriptionResult<Unit> = store(subscribed.value + tagUrn.urn)

    override suspend fun unsubscribe(tagUrn: MCDPGTagUrn): MCDPGPushSubscriptionResult<Unit> =
        store(subscribed.value - tagUrn.urn)

    /**
     * Membership starts with the current value, because a StateFlow replays it.
     * distinctUntilChanged stops changes to other tags from emitting again, and every value is
     * wrapped in Success.
     */
    override fun isSubscribedFlow(tagUrn: MCDPGTagUrn): Flow<MCDPGPushSubscriptionResult<Boolean>> =
        subscribed.map { tagUrn.urn in it }.distinctUntilChanged().map { MCDPGPushSubscriptionResult.Success(it) }

    private fun store(tags: Set<String>): MCDPGPushSubscriptionResult<Unit> =
        if (preferences.edit().putStringSet(KEY_TAGS, tags).commit()) {
            subscribed.value = tags
            MCDPGPushSubscriptionResult.Success(Unit)
        } else {
            MCDPGPushSubscriptionResult.Failure(IllegalStateException("push subscriptions could not be saved"))
        }

    private companion object {
        const val KEY_TAGS = "tag_urns"
    }
}
