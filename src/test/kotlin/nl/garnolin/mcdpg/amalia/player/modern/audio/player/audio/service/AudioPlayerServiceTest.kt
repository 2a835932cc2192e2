/*
 * Installs the SDK with the modern audio, tracking and core player modules, creates
 * AudioPlayerService with Robolectric and checks that it returns a MediaSession for a test
 * controller. The order is fixed: the service is made unbindable, the SDK is installed, the
 * service is created, and only then is a session asked for.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service

import android.app.Application
import android.content.ComponentName
import android.content.Context
import androidx.media3.session.MediaSession
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The audio service, started with the SDK modules installed, hands its session to the platform controller. */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerServiceTest {
    @Test
    fun serviceStartsAndHandsOutItsSession() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // The module's shared controller binds to the service at install; Robolectric cannot connect it.
        shadowOf(context as Application).declareComponentUnbindable(ComponentName(context, AudioPlayerService::class.java))
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaMonitoringModule { FirebaseCrashlytics.getInstance() },
                AmaliaPersistenceModule(),
                AmaliaMediaDataModule(),
                AmaliaUtilKotlinModule(),
                AmaliaUtilPlatformModule(),
                AmaliaPlayerCommonModule { },
                AmaliaPlayerModernAudioModule { },
                AmaliaPlayerModernTrackingModule { },
                AmaliaPlayerModernCoreModule { },
            ),
        )

        // create runs only onCreate. The service is neither started nor bound, yet it must already
        // be able to hand out a session.
        val service = Robolectric.buildService(AudioPlayerService::class.java).create()
        // Describes a platform MediaController caller. onGetSession decides from this info whether
        // to hand out its session.
        val controller = MediaSession.ControllerInfo.createTestOnlyControllerInfo(
            "android.media.session.MediaController", 0, 0, 0, 0, false, android.os.Bundle.EMPTY,
        )

        // A null return would mean the service refused this controller.
        assertNotNull(service.get().onGetSession(controller))
        // Releases the session: media3 keeps one session per id in the process, and later tests start the service again.
        service.destroy()
    }
}
