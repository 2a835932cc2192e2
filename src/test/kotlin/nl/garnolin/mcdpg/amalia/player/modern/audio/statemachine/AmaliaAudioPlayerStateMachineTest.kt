/*
 * Tests the audio state machine built from its own Koin factory. One test feeds a
 * ready-and-playing player change and then a progress tick, and reads the last state pushed to a
 * listener. The other feeds an ExoPlayer source error that wraps an HTTP 403 and reads the
 * machine's current state instead. JUnit 4 creates a new test instance for each test method, so
 * each test gets a fresh playable and state machine and no state carries over between them.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.exoplayer.ExoPlaybackException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioGeoException
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.di.StateMachineModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerState
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction
import nl.garnolin.mcdpg.amalia.player.modern.core.mapping.AmaliaPlaybackExceptionMapper
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/**
 * The audio state machine, built by the module's own Koin definitions, turns player events into states for its
 * listeners, and a 403 from the stream server becomes the SDK's audio geo exception.
 */
@RunWith(RobolectricTestRunner::class)
class AmaliaAudioPlayerStateMachineTest {
    /**
     * The duration of 60 000 ms equals the duration passed in the Progress action below, so the
     * progress stays finite and the test can read its position.
     */
    private val playable = AmaliaAudioPlayable(
        mediaId = "podcast-1", type = PlaybackType.Audio.Podcast, duration = 60_000, url = "http://127.0.0.1/a.mp3",
        imageUrl = null, title = "Aflevering", subtitle = null, isPremium = false, isLive = false,
        publicationTimestamp = 0, shareInfo = null, descriptionHtml = null,
        trackingParameters = AmaliaAudioTrackingParameters(
            "session", AmaliaAudioTrackingParameters.StartingMethod.ClickToPlay,
            MCDPGAudioPlayerPlaybackMode.PodcastEmbedInline,
        ),
    )

    /**
     * A standalone Koin application holds only the StateMachineModule declarations and an
     * exception mapper factory, without installing the SDK. The error test depends on that mapper
     * to turn the 403 into AmaliaAudioGeoException.
     */
    private val stateMachine = koinApplication {
        modules(module(moduleDeclaration = StateMachineModule), module { factory { AmaliaPlaybackExceptionMapper() } })
    }.koin.get<AmaliaAudioPlayerStateMachineFactory>().create(playable)

    @Test
    fun playerEventsReachTheListenerAsStates() {
        val states = mutableListOf<AmaliaAudioPlayerState>()
        stateMachine.addStateListener { states += it }

        // The player is READY and both flags are true. The progress tick that follows reports 1
        // 000 ms of 60 000 ms, and the test expects that position inside the resulting Playing
        // state.
        stateMachine.onAction(AmaliaAudioPlayerStateAction.PlayerStateChange(Player.STATE_READY, true, true))
        stateMachine.onAction(AmaliaAudioPlayerStateAction.Progress(1_000, 60_000, 0.5f, false))

        // The listener may receive several intermediate states, so only the final one is checked.
        val playing = states.last().playbackState
        assertTrue(playing is AmaliaAudioPlayerPlaybackState.Content.Playing)
        assertEquals(1_000L, ((playing as AmaliaAudioPlayerPlaybackState.Content.Playing).progress as AmaliaProgress.Finite).position)
    }

    @Test
    fun forbiddenStreamBecomesTheAudioGeoException() {
        // A 403 response with no message, no cause, empty headers and an empty body, pointing at a
        // local URI. It is wrapped as a source error with ERROR_CODE_IO_BAD_HTTP_STATUS, which is
        // how the mapper meets it during playback.
        val forbidden = InvalidResponseCodeException(403, null, null, emptyMap(), DataSpec.Builder().setUri("http://127.0.0.1").build(), ByteArray(0))
        val error = ExoPlaybackException.createForSource(forbidden, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)

        stateMachine.onAction(AmaliaAudioPlayerStateAction.Error(error))

        // No listener is registered in this test, so the machine's current state is read directly.
        val state = stateMachine.state.playbackState
        assertTrue((state as AmaliaAudioPlayerPlaybackState.Content.Error).exception is AmaliaAudioGeoException)
    }
}
