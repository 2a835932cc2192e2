/*
 * Places two embed views and a preview view in one activity and drives them in order against the
 * local server. The embed plays 123456 and is then released. The preview plays 123457. The paid
 * embed for 555002 stays idle behind its gate until a click brings up the app's auth provider's
 * view. Every source gets playback options parsed from the same tuftuf string. waitFor moves
 * Robolectric's clock 20 ms each round. reachesPlaying counts only Ready-and-playing states
 * reported after its listener is added.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.combined

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.pritefen.MainApplication
import nl.garnolin.mcdpg.amalia.player.common.playbackoptions.TufTufConverter
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.video.ui.view.preview.PreviewVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The embeds play a production given by id; one behind the paywall stays behind the auth gate. */
@Config(application = MainApplication::class)
@RunWith(RobolectricTestRunner::class)
class MCDPGEmbedControlledVideoViewTest {
    companion object {
        /**
         * Runs once before all tests of the class; the class never stops the server itself.
         */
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

    /** The player's clock is Robolectric's: each round moves it on 20 ms. */
    private fun waitFor(condition: () -> Boolean) {
        // At most 500 rounds, each moving the clock 20 ms and sleeping 20 ms; it never throws, so
        // callers assert afterwards.
        repeat(500) { if (!condition()) { idle(); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(20) } }
    }

    /** Whether the player has reached the state the code shows for a loaded item that plays. */
    private fun reachesPlaying(playerManager: PlayerManager): () -> Boolean {
        // Set only by the listener, so a player already playing before the listener is added is
        // missed. Each call therefore comes right after setSource, and the flag never resets.
        var playing = false
        playerManager.addStateListener(object : DefaultStateListener {
            override fun onStateChanged(state: ContentState) {
                if (state is ContentState.Ready && state.isPlaying) playing = true
            }
        })
        return { playing }
    }

    @Test
    fun theEmbedAndPreviewViewsPlayAProductionByIdAndAPaidOneShowsTheAuthGate() {
        // On a device the manifest's androidx.startup provider starts the process lifecycle (the app's foreground state).
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Its process lifecycle outlives each test's application (earlier tests' activities still count as started), so a
        // new one's activity may not bring the app to the front: it is in front, as on a device with this screen.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        // Drains work queued by the provider's initializers before the activity exists.
        idle()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_DayNight)
        val embed = MCDPGEmbedControlledVideoView(context)
        val preview = PreviewVideoView(context)
        val paid = MCDPGEmbedControlledVideoView(context)
        // All three views go into one layout so they are attached to the activity's window.
        activity.setContentView(LinearLayout(context).apply { addView(embed); addView(preview); addView(paid) })
        // As MCDPGEmbedControlledVideo passes a source: its playback options from the tuftuf string.
        embed.setSource(MyChannelsMediaSource(mcId = "123456").apply { playbackOptions = TufTufConverter.fromTufTuf("TTUUU_dg") })
        // The manager must exist right after setSource; the !! throws otherwise.
        val embedPlays = reachesPlaying(embed.playerManager!!)
        waitFor(embedPlays)
        assertTrue(embedPlays())
        // One video plays at a time (a player that starts releases the others): the embed is done before the preview.
        embed.release()
        // Lets the release's posted work run before the preview gets its source.
        idle()
        // A preview has no play control: it starts muted by itself.
        preview.setSource(MyChannelsMediaSource(mcId = "123457").apply { playbackOptions = TufTufConverter.fromTufTuf("TTUUU_dg") })
        val previewPlays = reachesPlaying(preview.playerManager!!)
        waitFor(previewPlays)
        assertTrue(previewPlays())

        paid.setSource(MyChannelsMediaSource(mcId = "555002").apply { playbackOptions = TufTufConverter.fromTufTuf("TTUUU_dg") })
        // Listener added before any wait, so a play of the paid item at any point would be seen.
        val paidPlays = reachesPlaying(paid.playerManager!!)
        // Waits for the production info on the source's extra, not for playback, since none is
        // expected.
        waitFor { (paid.playerManager?.src as? MyChannelsMediaSource)?.extra?.productionInfo != null }
        // The paywall stand-in answers "not subscribed": no autoplay, and play asks the paywall, which shows its wall.
        assertTrue(paid.playerManager!!.contentState is ContentState.Idle)
        // The gate is the idle view's first child.
        val gate = paid.idleView.getChildAt(0)
        assertEquals(View.VISIBLE, gate.visibility)
        gate.performClick()
        // The cast holds because @Config makes MainApplication the test application.
        val authProvider = (RuntimeEnvironment.getApplication() as MainApplication).cacAuthProvider
        // Polls until the auth provider's state holds a view to show.
        waitFor { authProvider.getState().value.temptationView != null }
        assertNotNull(authProvider.getState().value.temptationView)
        // The gate click alone never started the paid item playing.
        assertFalse(paidPlays())
    }
}
