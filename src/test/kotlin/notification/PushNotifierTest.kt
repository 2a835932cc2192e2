/*
 * Feeds two payloads to PushNotifier.handlePush and reads what Robolectric's notification manager
 * shadow recorded. Without showNotification, nothing is posted. With showNotification and a link,
 * one notification is posted that carries the payload's title and opens that link.
 */
package notification

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pritefen.deeplink.PushPayload
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push that asks for a notification shows one that opens its link in the app; others show nothing. */
@RunWith(RobolectricTestRunner::class)
class PushNotifierTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Test
    fun notifiesOnlyWhenAskedAndOpensTheLink() {
        PushNotifier().handlePush(context, PushPayload(title = "Stil", message = "Stil bericht"))
        assertEquals(0, manager.allNotifications.size)

        val link = "https://www.daily-courier.example/article/~a123"
        PushNotifier().handlePush(context, PushPayload(title = "Net binnen", message = "Brand in centrum", link = link, showNotification = true))
        // single() throws unless exactly one notification is recorded, so the earlier silent push
        // must still have posted none.
        val notification = manager.allNotifications.single()
        assertEquals("Net binnen", shadowOf(notification).contentTitle)
        // The content PendingIntent's shadow exposes the Intent it wraps, whose data must be the
        // link.
        assertEquals(link, shadowOf(notification.contentIntent).savedIntent.dataString)
    }
}
