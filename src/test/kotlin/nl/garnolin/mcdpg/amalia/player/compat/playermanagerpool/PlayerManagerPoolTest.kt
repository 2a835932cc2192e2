/*
 * Checks which engine the compat player pool hands out and how that player behaves, under
 * Robolectric with a local stub server. Each test first calls pool, which starts the stub server,
 * installs the SDK with the settings under test and resolves the pool from the installed Koin
 * context. The @After step then looks the pool up again, releases its videos and stops the server,
 * so it relies on the test having installed the SDK. Each test asks for its player under its own
 * key, and playUntilPlaying drives a player to a playing state by advancing the main looper in
 * small steps while real time passes.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.compat.AmaliaPlayerCompatModule
import nl.garnolin.mcdpg.amalia.player.compat.AmaliaPlayerCompatSettings
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.PlayerManagerDelegateLegacy
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.PlayerManagerDelegateModern
import nl.garnolin.mcdpg.amalia.player.legacy.engine.AmaliaPlayerLegacyEngineModule
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.skin.NativeOverlayUsecaseAdSkin
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.AmaliaPlayerLegacyMediasourceModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.AmaliaPlayerLegacyStateModule
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.player.modern.video.AmaliaPlayerModernVideoModule
import nl.garnolin.mcdpg.amalia.podcast.bookmark.AmaliaPodcastBookmarkModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer

/** The compat pool plays through the player its settings choose: the legacy engine unless `useModernPlayer` is set. */
@RunWith(RobolectricTestRunner::class)
class PlayerManagerPoolTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The settings lambda goes straight to AmaliaPlayerCompatModule; an empty lambda leaves every
     * compat setting at its default, which the first test expects to mean the legacy engine.
     */
    private fun pool(settings: AmaliaPlayerCompatSettings.Builder.() -> Unit): PlayerManagerPool {
        StubServer.start()
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaUtilKotlinModule(), AmaliaUtilPlatformModule(), AmaliaPersistenceModule(), AmaliaMediaDataModule(),
                AmaliaMonitoringModule { FirebaseCrashlytics.getInstance() },
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaPlayerCommonModule(featureProvider = { emptySet() }) {}, AmaliaPlayerCompatModule(settings),
                AmaliaPlayerLegacyEngineModule {}, AmaliaPlayerLegacyMediasourceModule {}, AmaliaPlayerLegacyStateModule {},
                AmaliaPodcastBookmarkModule(), AmaliaPlayerModernCoreModule {}, AmaliaPlayerModernVideoModule {},
            ),
        )
        // The pool's type comes from the return type; the string is the message used if no Koin
        // instance is installed.
        return AmaliaKoinContext.instance.requireKoin("not installed").get()
    }

    /**
     * With an activity started (the app in the foreground), loads the local server's stream, plays it and waits for a
     * playing state: the main looper's clock is moved on while ExoPlayer's playback thread runs for real.
     */
    private fun playUntilPlaying(player: PlayerManager): ContentState {
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // The URL is built from what StubServer.start() returns, and the modern-player test later
        // compares the source against a second call, so both calls must return the same base
        // address.
        player.setSource(UrlMediaSource(contentUri = "${StubServer.start()}/media/1.wav"))
        // Runs what setSource queued on the main looper before play is issued.
        ShadowLooper.idleMainLooper()
        player.play()
        // Ten seconds in all; each round moves the looper clock on by 10 ms and sleeps 10 ms, so
        // the loop runs at most about a thousand times.
        val deadline = System.currentTimeMillis() + 10_000
        while (!(player.contentState is ContentState.Ready && player.contentState.isPlaying) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // Returned even when the deadline passed without playing, so the caller's assertion shows
        // the state reached.
        return player.contentState
    }

    @After
    fun stopServer() {
        // Releasing every video keeps one test's players from running into the next after the SDK
        // is installed again.
        AmaliaKoinContext.instance.requireKoin("not installed").get<PlayerManagerPool>().releaseAllVideos()
        StubServer.stop()
    }

    @Test
    fun withoutTheSettingThePoolHandsOutTheLegacyEnginesPlayer() {
        val player = pool {}.getLegacyPlayerVideo("compat-legacy")

        // Default settings are expected to give the legacy delegate.
        assertTrue(player.delegate is PlayerManagerDelegateLegacy)
    }

    @Test
    fun whenTheSettingsChooseItThePoolPlaysThroughTheModernPlayer() {
        val player = pool { useModernPlayer = true }.getLegacyPlayerVideo("compat-modern")

        val state = playUntilPlaying(player)

        assertTrue(player.delegate is PlayerManagerDelegateModern)
        // The player keeps the UrlMediaSource it was given, with its URL unchanged.
        assertEquals("${StubServer.start()}/media/1.wav", (player.src as UrlMediaSource).contentUri)
        // The message carries the state so a failure shows where playback stopped.
        assertTrue("state: $state", state is ContentState.Ready && state.isPlaying && state.isPrepared)
    }

    @Test
    fun theModernPlayerReportsTheSpeedItWasSetTo() {
        val player = pool { useModernPlayer = true }.getLegacyPlayerVideo("compat-modern-speed")
        playUntilPlaying(player)

        player.setPlaybackSpeed(AmaliaPlayerSpeed(1.5f))
        // Lets the speed change posted to the main looper take effect before it is read.
        ShadowLooper.idleMainLooper()

        // A delta of 0 demands the exact value set.
        assertEquals(1.5f, player.playbackSpeed.value, 0f)
        // Its state, as the legacy listeners get it, carries the speed too.
        assertEquals(1.5f, player.contentState.playbackSpeed, 0f)
    }

    /** An ad skin moved to another legacy player shows its controls for that player's ad only. */
    @Test
    fun anAdSkinBoundToAnotherPlayerFollowsOnlyThatOne() {
        val pool = pool {}
        // The cast assumes the default legacy engine; with the modern engine it would throw
        // ClassCastException.
        fun legacy(key: String) = (pool.getLegacyPlayerVideo(key).delegate as PlayerManagerDelegateLegacy).playerManager
        val first = legacy("skin-first")
        val second = legacy("skin-second")
        // The skin gets a context themed with Material Components DayNight.
        val skin = NativeOverlayUsecaseAdSkin(ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_DayNight))
        skin.bindWith(first)
        // Binding again to a second player is what is under test: after this, only the second
        // player's ad state should count.
        skin.bindWith(second)

        // An ad becoming ready on the first player must leave the skin hidden.
        first.stateMachine.state = ContentState.Ready().apply { adState = AdState.Ready() }
        assertFalse(skin.isVisible)
        // The same change on the second player must show it.
        second.stateMachine.state = ContentState.Ready().apply { adState = AdState.Ready() }
        assertTrue(skin.isVisible)
    }
}
