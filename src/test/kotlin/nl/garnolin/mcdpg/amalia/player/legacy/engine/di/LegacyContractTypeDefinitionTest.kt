/*
 * Registers LegacyContractTypeDefinition as a factory in a standalone Koin application given the
 * Android context. It checks that two requests for DefaultTrackSelector return two different
 * objects.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.di

import android.content.Context
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** The legacy engine's track selector definition builds a fresh selector from the Android context per request. */
@RunWith(RobolectricTestRunner::class)
class LegacyContractTypeDefinitionTest {
    @Test
    fun buildsAFreshTrackSelectorPerRequest() {
        // koinApplication builds a container without registering it with the global Koin context,
        // so the SDK's own container is not involved.
        val koin = koinApplication {
            androidContext(ApplicationProvider.getApplicationContext<Context>())
            modules(module { factory(definition = LegacyContractTypeDefinition) })
        }.koin

        assertNotSame(koin.get<DefaultTrackSelector>(), koin.get<DefaultTrackSelector>())
    }
}
