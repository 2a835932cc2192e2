/*
 * Shared setup for the audio tests: install brings up the SDK with the module list the app uses,
 * plus any extra modules, against the local stub server, and returns the application context.
 * Callers stop the server in their own @After. Without connect, the audio service is declared
 * unbindable and install returns straight after the SDK install. With connect, it first idles the
 * main looper until the shared media controller reports a connection.
 */
package nl.garnolin.mcdpg.amalia.audio

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.temptation.TemptationAuthProvider
import auth.AuthService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.garnolin.mcdpg.amalia.audio.article.AmaliaAudioArticleModule
import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackModule
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaEnvironment
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AmaliaMediaControllerProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AudioPlayerService
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingModule
import nl.garnolin.mcdpg.amalia.podcast.bookmark.AmaliaPodcastBookmarkModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/**
 * Installs the SDK's audio modules the way the app does, pointed at the local server (started here). With [connect]
 * (in a JVM where Robolectric binds services for real, robolectric.bindRealServices: see app/pom.xml), the module's
 * media controller connects to the audio service as on a device, before the caller goes on.
 */
object AudioTestSdk {
    /**
     * extraModules are appended after the standard list, so a test can add UI modules without
     * repeating the rest.
     */
    fun install(extraModules: List<AmaliaModule<*>> = emptyList(), connect: Boolean = false): Context {
        val context: Context = ApplicationProvider.getApplicationContext()
        // The module's shared controller binds to the service at install; Robolectric's default binding can't connect it.
        if (!connect) shadowOf(context as Application).declareComponentUnbindable(ComponentName(context, AudioPlayerService::class.java))
        // StubServer.start() also returns the server's base URL, which is why other tests call it
        // again after install to build expected media URLs.
        StubServer.start()
        // One color serves as both color arguments of the playback and article modules.
        val color = AmaliaModuleSettingsColor.Literal(0xFF000000)
        // Both environment arguments of the network module are Production. Auth is built on the
        // app's paywall repository and auth service. The player modules get empty configuration
        // blocks, and the article module gets the "dg" brand font.
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaNetworkModule(AmaliaEnvironment.Production, AmaliaEnvironment.Production),
                AmaliaMonitoringModule { FirebaseCrashlytics.getInstance() },
                AmaliaAuthCoreModule(TemptationAuthProvider(temptation.TemptationPaywallRepository(context), AuthService(context))),
                AmaliaPersistenceModule(), AmaliaMediaDataModule(), AmaliaUtilKotlinModule(), AmaliaUtilPlatformModule(),
                AmaliaPlayerCommonModule { }, AmaliaPlayerModernAudioModule { }, AmaliaPlayerModernTrackingModule { },
                AmaliaPlayerModernCoreModule { }, AmaliaPodcastBookmarkModule(),
                AmaliaAudioPlaybackModule(color, color),
                AmaliaAudioArticleModule(color, color, integration.ThemeResources.brandFont("dg")) {},
            ) + extraModules,
        )
        // When connect is false, connected starts true, so the loop below does nothing and install
        // returns at once.
        var connected = !connect
        // The block passed to withController only raises the flag; the loop below waits for that
        // to happen.
        AmaliaKoinContext.instance.requireKoin("").get<AmaliaMediaControllerProvider>().withController { connected = true }
        // At most 200 main-looper idles, each running whatever the binding posted. If no
        // connection comes, install still returns normally after the last one.
        repeat(200) { if (!connected) shadowOf(Looper.getMainLooper()).idle() }
        return context
    }
}
