/*
 * Installs the SDK with utility, persistence, network, modern player core and video player
 * modules, then builds a VideoPlayerCoordinator over a dependency resolved from Koin. It asks the
 * coordinator for players per playable. Each playable points at an mp4 under the local server's
 * base URL. The checks are that playing a second video pauses the first, that asking again for the
 * same media returns the existing player, and that a disposed player leaves the coordinator.
 */
package nl.garnolin.mcdpg.amalia.video.player

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import nl.garnolin.mcdpg.amalia.video.modern.ui.player.view.VideoPlayerView
import nl.garnolin.mcdpg.amalia.video.player.coordinator.VideoPlayerCoordinator
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaAspectRatio
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoAuthLevel
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayableContent
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGVideoPlaybackOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer

/** The video player module, installed through the SDK, plays one video at a time and drops released players. */
@RunWith(RobolectricTestRunner::class)
class AmaliaVideoPlayerModuleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Calls StubServer.start() again for each playable and takes the base URL from its return
     * value; every playable is free, with default aspect ratio and options.
     */
    private fun playable(id: String) = AmaliaVideoPlayable(
        mediaId = id,
        aspectRatio = AmaliaAspectRatio.DEFAULT,
        authLevel = AmaliaVideoAuthLevel.FREE,
        playableContent = AmaliaVideoPlayableContent.Video("${StubServer.start()}/video/$id.mp4"),
        playbackOptions = MCDPGVideoPlaybackOptions(),
    )

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun startingASecondVideoPausesTheFirstAndAReleasedPlayerLeavesTheCoordinator() {
        // Started before the install and before any playable is built.
        StubServer.start()
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaUtilKotlinModule(), AmaliaUtilPlatformModule(), AmaliaPersistenceModule(),
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaPlayerModernCoreModule {}, AmaliaVideoPlayerModule(),
            ),
        )
        // get() takes its type from the coordinator's constructor parameter.
        val coordinator = VideoPlayerCoordinator(AmaliaKoinContext.instance.requireKoin("not installed").get())

        // A view is bound before play, as for the second player.
        val first = coordinator.getPlayer(playable("first")).apply { bindPlayerView(VideoPlayerView(context)) }
        first.play()
        assertTrue(first.isPlaying)
        // Checked right after play with no looper idle in between: the state is Buffering while
        // isPlaying is already true.
        assertTrue(first.state.playbackState is AmaliaVideoPlayerPlaybackState.Content.Buffering)

        val second = coordinator.getPlayer(playable("second")).apply { bindPlayerView(VideoPlayerView(context)) }
        second.play()
        assertFalse(first.isPlaying)
        // Starting the second player leaves the first paused, not released.
        assertTrue(first.state.playbackState is AmaliaVideoPlayerPlaybackState.Content.Paused)
        assertTrue(second.isPlaying)
        // A new playable object with the same id yields the existing player, not a new one.
        assertSame(first, coordinator.getPlayer(playable("first")))

        second.dispose()
        // After dispose only the first player remains, and no player is found for the second
        // playable.
        assertEquals(listOf(first), coordinator.getAll())
        assertFalse(coordinator.hasPlayer(playable("second")))
    }
}
