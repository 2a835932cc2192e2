/*
 * Installs the SDK with the monitoring, persistence and Kotlin and platform utility modules before
 * each test, then pulls their bindings out of the SDK's Koin container. The first test expects
 * monitoring to resolve to a log-based monitor and expects Crashlytics calls to return without
 * throwing when no Firebase app is set up. The second test checks that ad settings survive a round
 * trip through the shared cache.
 */
package nl.garnolin.mcdpg.amalia.monitoring

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.AdSettings
import nl.garnolin.mcdpg.amalia.monitoring.crashlytics.AmaliaCrashlytics
import nl.garnolin.mcdpg.amalia.monitoring.crashlytics.AmaliaCrashlyticsKey
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.monitoring.impl.LogMonitor
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.settings.AdSettingsCache
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.kotlin.delaytask.AmaliaDelayedLoopableTask
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import nl.garnolin.mcdpg.amalia.util.platform.device.HardwareInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The core modules installed through the SDK, as the app's setup installs them. */
@RunWith(RobolectricTestRunner::class)
class AmaliaCoreModulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun install() {
        // Runs before every test, so each test sees a container built from these four modules
        // only. The Crashlytics instance is passed as a lambda, so the module decides whether and
        // when to call it.
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaMonitoringModule { FirebaseCrashlytics.getInstance() },
                AmaliaPersistenceModule(),
                AmaliaUtilKotlinModule(),
                AmaliaUtilPlatformModule(),
            ),
        )
    }

    @Test
    fun monitoringRunsWithoutAFirebaseApp() {
        val koin = AmaliaKoinContext.instance.requireKoin("not installed")

        // Under Robolectric no Firebase app is initialised, so this is the monitor the module ends
        // up with when it cannot use Crashlytics.
        assertTrue(koin.get<Monitor>() is LogMonitor)
        koin.get<AmaliaCrashlytics>().run {
            setCustomKey(AmaliaCrashlyticsKey.LastPlayedMediaSource, "production-1")
            recordException(IllegalStateException("reported, not thrown"))
        }
        // Only resolving the factory is checked: a missing or failing definition makes get throw
        // and fails the test.
        koin.get<AmaliaDelayedLoopableTask.Factory>()
        // With Robolectric's default device configuration the test expects a non-tablet screen
        // size.
        assertFalse(koin.get<HardwareInfo>().isTabletSize())
    }

    @Test
    fun legacyAdSettingsCacheReadsBackWhatItStoredInTheCache() {
        val cache = AmaliaKoinContext.instance.requireKoin("not installed").get<AmaliaCache>()
        // Each line builds a new AdSettingsCache over the same AmaliaCache, so the values read
        // back can only come from the shared cache and not from an instance field.
        assertNull(AdSettingsCache(cache).uncheckedSettings)

        AdSettingsCache(cache).settings = AdSettings(maxRedirects = 3, loadVideoTimeout = 1500L)

        assertEquals(AdSettings(3, 1500L), AdSettingsCache(cache).uncheckedSettings)
        assertEquals(AdSettings(3, 1500L), AdSettingsCache(cache).settings)
    }
}
