package app.temptation

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGPushSubscriptionResult
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGTagUrn
import nl.garnolin.mcdpg.amalia.push.provider.model.MCDPGPushSubscriptionNamespace
import nl.garnolin.mcdpg.amalia.push.provider.provider.MCDPGPushSubscriptionProvider

/**
 * The app's push subscriptions for Amalia tags (e.g. a video show): the subscribed tag URNs, kept
 * on the device in shared preferences.
 */
class PushSubscriptionProvider(context: Context) : MCDPGPushSubscriptionProvider {

    private val preferences = context.applicationContext.getSharedPreferences("amalia_push_subscriptions", Context.MODE_PRIVATE)

    private val subscribedUrns = MutableStateFlow(preferences.getStringSet(KEY_URNS, null).orEmpty())

    private fun store(urns: Set<String>) {
        preferences.edit().putStringSet(KEY_URNS, urns).apply()
        subscribedUrns.value = urns
    }

    override suspend fun subscribe(
        namespace: MCDPGPushSubscriptionNamespace,
        tagUrn: MCDPGTagUrn,
    ): MCDPGPushSubscriptionResult<Unit> {
        store(subscribedUrns.value + tagUrn.urn)
        return MCDPGPushSubscriptionResult.Success(Unit)
    }

    override suspend fun unsubscribe(tagUrn: MCDPGTagUrn): MCDPGPushSubscriptionResult<Unit> {
        store(subscribedUrns.value - tagUrn.urn)
        return MCDPGPushSubscriptionResult.Success(Unit)
    }

    override fun isSubscribedFlow(tagUrn: MCDPGTagUrn): Flow<MCDPGPushSubscriptionResult<Boolean>> =
        subscribedUrns.map { MCDPGPushSubscriptionResult.Success(tagUrn.urn in it) }

    private companion object {
        const val KEY_URNS = "subscribed_tag_urns"
    }
}
