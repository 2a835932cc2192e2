/*
 * Installs the SDK with the media-data, persistence, utility and legacy media-source and state
 * modules. It builds a radio source with MCDPGMediaSourceFactory, maps it to a history entry with
 * HistoryItemMapper and stores it through PlayerHistoryRepository. It then reads the history back
 * through GetMediaHistoryUseCase, built on a Koin-resolved dependency, and checks the entry's
 * fields and the stored ids.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.media.data.playback.usecase.GetMediaHistoryUseCase
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.factory.MCDPGMediaSourceFactory
import nl.garnolin.mcdpg.amalia.player.legacy.state.AmaliaPlayerLegacyStateModule
import nl.garnolin.mcdpg.amalia.player.legacy.state.history.HistoryItemMapper
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A radio source built by the media source module lands in the play history the way the legacy engine records a first play. */
@RunWith(RobolectricTestRunner::class)
class AmaliaPlayerLegacyMediasourceModuleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aRadioSourceFromTheFactoryIsRecordedInThePlayHistory() = runBlocking {
        // runBlocking lets the test call suspending code and ends with an assertion, so the test
        // returns Unit as JUnit needs.
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaUtilKotlinModule(), AmaliaUtilPlatformModule(), AmaliaPersistenceModule(), AmaliaMediaDataModule(),
                AmaliaPlayerLegacyMediasourceModule {}, AmaliaPlayerLegacyStateModule {},
            ),
        )
        val koin = AmaliaKoinContext.instance.requireKoin("not installed")
        val radio = koin.get<MCDPGMediaSourceFactory>()
            .createRadio(id = "qmusic", stream = "https://radio.example/qmusic.mp3", thumbnail = "https://radio.example/q.png", name = "Qmusic")

        val entry = koin.get<HistoryItemMapper>().fromMediaSource(radio)
        koin.get<PlayerHistoryRepository>().addItem(entry)

        // The key is the radio's id behind a radio: prefix. The title and image come from the name
        // and thumbnail passed to createRadio.
        assertEquals("radio:qmusic", entry.key)
        assertEquals("Qmusic", entry.title)
        assertEquals("https://radio.example/q.png", entry.imageUrl)
        // The cast fails the test with ClassCastException if reading the history did not succeed.
        val history = (GetMediaHistoryUseCase(koin.get())() as AmaliaResult.Success).value
        // Exactly one id is expected, so the history must hold nothing but the entry stored above.
        assertEquals(listOf("qmusic"), history.map { it.mediaId })
    }
}
