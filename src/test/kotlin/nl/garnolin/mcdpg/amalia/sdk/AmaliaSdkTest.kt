/*
 * Tests AmaliaSdk.install. The installed module objects, their settings and the SDK settings all
 * resolve by identity from the SDK's Koin, and a module class that was not installed is absent
 * from the registry. A module whose required dependency is missing makes install throw
 * AmaliaDependencyException before any of its hooks run. Once that dependency is supplied, the
 * hooks run in the order install, onRegistered, onInstallationCompleted.
 */
package nl.garnolin.mcdpg.amalia.sdk

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.auth.content.AmaliaAuthContentModule
import nl.garnolin.mcdpg.amalia.auth.content.AmaliaAuthContentSettings
import nl.garnolin.mcdpg.amalia.common.activity.AmaliaCommonActivityModule
import nl.garnolin.mcdpg.amalia.common.activity.AmaliaCommonActivitySettings
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaDependencyException
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.modern.model.AmaliaPlayerModernModelModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmaliaSdkTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Both tests share these settings with the nl-NL locale.
     */
    private val settings = AmaliaSdkSettings.Builder("dg").apply { setLocale("nl-NL") }.build()

    @Test
    fun installedModulesAndTheirSettingsResolveThroughTheRegistryInTheSdkKoin() {
        val authContent = AmaliaAuthContentModule {}
        val commonActivity = AmaliaCommonActivityModule {}
        val tracking = AmaliaPlayerModernTrackingModule {}

        AmaliaSdk.install(context, settings, listOf(authContent, commonActivity, tracking))

        val koin = AmaliaKoinContext.instance.requireKoin("not installed")
        // assertSame proves that Koin returns the very instances given to install, not equal
        // copies.
        assertSame(settings, koin.get<AmaliaSdkSettings>())
        assertSame(authContent, koin.get<AmaliaAuthContentModule>())
        assertSame(authContent.settings, koin.get<AmaliaAuthContentSettings>())
        assertSame(commonActivity.settings, koin.get<AmaliaCommonActivitySettings>())
        // The key factory comes from the tracking module's own Koin definitions, not from its
        // settings.
        assertNotNull(koin.get<AmaliaPlayerModernTrackingKeyFactory>())
        // The model module was not in the install list, so the registry returns null for its
        // class.
        assertNull(koin.get<AmaliaModuleRegistry>().get(AmaliaPlayerModernModelModule::class))
    }

    @Test
    fun aMissingRequiredModuleFailsInstallBeforeAnyHookRuns() {
        val calls = mutableListOf<String>()
        // An anonymous module that requires AmaliaAuthContentModule, provides no Koin modules and
        // records each hook call.
        val needsAuthContent = object : AmaliaModule<AmaliaAuthContentSettings>(AmaliaAuthContentSettings.Builder().build()) {
            override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = setOf(AmaliaAuthContentModule::class)
            override fun provideKoinModules(): List<Module> = emptyList()
            override fun install(context: Context) { calls += "install" }
            override fun onRegistered() { calls += "onRegistered" }
            override fun onInstallationCompleted() {
                // By completion time the dependency must already resolve from the SDK's Koin. Its
                // simple class name is recorded to prove that.
                calls += "completed with " + AmaliaKoinContext.instance.requireKoin("not installed").get<AmaliaAuthContentModule>()::class.simpleName
            }
        }

        val error = assertThrows(AmaliaDependencyException::class.java) {
            // Only the common activity module accompanies it, so the required auth content module
            // is missing.
            AmaliaSdk.install(context, settings, listOf(needsAuthContent, AmaliaCommonActivityModule {}))
        }
        assertTrue(error.msg.contains("AmaliaAuthContentModule"))
        // calls is still empty, which shows the dependency check ran before any hook.
        assertEquals(emptyList<String>(), calls)

        // The same module instance is installed again, this time with its dependency. Because
        // calls was empty before, the expected list is the exact order of the hooks.
        AmaliaSdk.install(context, settings, listOf(needsAuthContent, AmaliaAuthContentModule {}))
        assertEquals(listOf("install", "onRegistered", "completed with AmaliaAuthContentModule"), calls)
    }
}
