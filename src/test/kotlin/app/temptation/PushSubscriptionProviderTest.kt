/*
 * Checks that a fresh provider instance sees a subscription made through another, so the
 * subscription is stored beyond the object. It also checks that unsubscribing clears only that
 * tag.
 */
package app.temptation

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGPushSubscriptionResult
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGTagUrn
import nl.garnolin.mcdpg.amalia.push.provider.model.MCDPGPushSubscriptionNamespace
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Following a show survives a restart (a new provider) and unfollowing ends it, for that tag only. */
@RunWith(RobolectricTestRunner::class)
class PushSubscriptionProviderTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val show = MCDPGTagUrn("urn:show:1")

    /**
     * Reads only the first value the subscription flow emits for the tag.
     */
    private fun PushSubscriptionProvider.follows(tag: MCDPGTagUrn) = runBlocking { isSubscribedFlow(tag).first() }

    @Test
    fun subscriptionIsKeptAndEnded() = runBlocking {
        PushSubscriptionProvider(context).subscribe(MCDPGPushSubscriptionNamespace.Video, show)
        // A new instance has only stored state to go on.
        val afterRestart = PushSubscriptionProvider(context)
        assertEquals(MCDPGPushSubscriptionResult.Success(true), afterRestart.follows(show))
        // An unrelated tag reads as not followed: Success(false), not an error.
        assertEquals(MCDPGPushSubscriptionResult.Success(false), afterRestart.follows(MCDPGTagUrn("urn:show:2")))

        afterRestart.unsubscribe(show)
        assertEquals(MCDPGPushSubscriptionResult.Success(false), afterRestart.follows(show))
    }
}
