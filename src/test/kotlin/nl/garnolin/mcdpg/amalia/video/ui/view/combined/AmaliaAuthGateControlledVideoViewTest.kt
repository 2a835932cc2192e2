/*
 * Puts an AmaliaAuthGateControlledVideoView into a plain activity and gives it a
 * MyChannelsMediaSource for production 1234. It then polls until the player manager's source
 * reports its fetch as Ready, and checks that the controls use the embed skin. The server is
 * started once for the class, and MainApplication is the application, so its setup runs before
 * each test.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.combined

import android.os.Looper
import android.view.ContextThemeWrapper
import android.app.Activity
import com.pritefen.MainApplication
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.video.ui.view.controls.skins.EmbedUsecasePlayerSkin
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

@Config(application = MainApplication::class)
@RunWith(RobolectricTestRunner::class)
class AmaliaAuthGateControlledVideoViewTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * A NullPointerException from the first drain triggers one more; a second propagates.
     */
    private fun idle() = try { shadowOf(Looper.getMainLooper()).idle() } catch (e: NullPointerException) { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun theViewFetchesTheProductionFromTheLocalServerAndShowsTheEmbedSkin() {
        idle()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Wraps the activity in a Material theme so the view's material children can inflate.
        val view = AmaliaAuthGateControlledVideoView(ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_DayNight))
        activity.setContentView(view)
        view.setSource(MyChannelsMediaSource(mcId = "1234"))
        // False while the view has no player manager or its source is not a MyChannelsMediaSource.
        val fetched = { (view.playerManager?.src as? MyChannelsMediaSource)?.fetchState is NetworkState.Ready }
        // Up to 500 rounds of idle plus a 20 ms sleep, stopping once fetched.
        repeat(500) { if (!fetched()) { idle(); Thread.sleep(20) } }
        assertTrue(fetched())
        assertTrue(view.controls.playerSkin is EmbedUsecasePlayerSkin)
        assertNotNull(view.playerManager)
    }
}
