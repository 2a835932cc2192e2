/*
 * Builds Android intents that start audio playback for article audio, a queue of article audio, a
 * podcast or a radio stream. Each public method wraps one playback action in an
 * AmaliaAuthActionQueue and hands it to a launcher activity or an auth gate activity.
 * createActionQueue is the shared step: the playback action goes first, and an intent for the
 * current-audio screen follows unless startMinified is true. Article and podcast intents get a
 * fresh session id from sessionIdFactory on every call. The queued variant first fills the shared
 * MCDPGAudioQueue, then builds the same intent as single article audio.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.intent

import android.content.Context
import android.content.Intent
import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata
import nl.garnolin.mcdpg.amalia.audio.playback.auth.PodcastAuthGateActivity
import nl.garnolin.mcdpg.amalia.audio.playback.current.AmaliaCurrentAudioActivity
import nl.garnolin.mcdpg.amalia.audio.queue.MCDPGAudioQueue
import nl.garnolin.mcdpg.amalia.audio.queue.model.AmaliaAudioQueueItem
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.AmaliaLaunchIntentsActivity
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthAction
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthActionQueue
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAudioAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.view.AmaliaAuthGateActivity
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.MCDPGAudioPlayerPlaybackMode
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.podcast.data.intent.AmaliaPodcastIntent

/**
 * The constructor is private, so instances come only from create().
 */
class MCDPGAudioIntentFactory private constructor(
    private val sessionIdFactory: AmaliaPlayerModernSessionIdProvider,
    private val queueHolder: MCDPGAudioQueue,
    context: Context,
) {
    companion object {
        /**
         * Each dependency is fetched from the same Koin container with a separate requireKoin
         * call, so creation depends on Koin already holding all three types.
         */
        fun create(): MCDPGAudioIntentFactory {
            return MCDPGAudioIntentFactory(
                AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<AmaliaPlayerModernSessionIdProvider>(),
                AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<MCDPGAudioQueue>(),
                AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<Context>()
            )
        }
    }

    /**
     * Every intent is built from the application context, not from the context Koin supplied.
     */
    private val appContext = context.applicationContext

    /**
     * Order matters: the playback action runs before the player screen is opened. For example,
     * startMinified=false gives [action, StartIntent(Activity, player intent)], and
     * startMinified=true gives only [action].
     */
    private fun createActionQueue(action: AmaliaAuthAction, startMinified: Boolean): AmaliaAuthActionQueue {
        val actions = buildList {
            add(action)
            if (!startMinified) {
                add(
                    AmaliaAuthAction.StartIntent(
                        AmaliaAuthAction.StartIntent.Type.Activity,
                        createAudioPlayerIntent()
                    )
                )
            }
        }
        return AmaliaAuthActionQueue(actions)
    }

    /**
     * Skips any auth gate and goes straight to AmaliaLaunchIntentsActivity, tagging playback as
     * ClickToPlay with a new session id.
     */
    fun createArticleAudioIntent(
        metadata: MCDPGArticleAudioMetadata,
        startMinified: Boolean,
        playerPlaybackMode: MCDPGAudioPlayerPlaybackMode,
    ): Intent =
        // no auth pre-check
        createActionQueue(
            action = AmaliaAuthAction.PlayArticleAudio(
                metadata,
                AmaliaAudioTrackingParameters(
                    sessionIdFactory.new(),
                    AmaliaAudioTrackingParameters.StartingMethod.ClickToPlay,
                    playerPlaybackMode
                )
            ),
            startMinified
        ).let { queue ->
            AmaliaLaunchIntentsActivity.newIntent(appContext, queue)
        }

    fun createAudioPlayerIntent(): Intent = AmaliaCurrentAudioActivity.createIntent(appContext)

    /**
     * With the default isAuthCheckEnabled=true the queue passes through PodcastAuthGateActivity
     * for mcId first. With false it runs directly like article audio.
     */
    fun createPodcastIntent(
        mcId: String,
        startMinified: Boolean,
        playerPlaybackMode: MCDPGAudioPlayerPlaybackMode,
        isAuthCheckEnabled: Boolean = true,
    ): Intent {
        val podcastIntent =
            AmaliaPodcastIntent(
                mcId,
                AmaliaAudioTrackingParameters(
                    sessionIdFactory.new(),
                    AmaliaAudioTrackingParameters.StartingMethod.ClickToPlay,
                    playerPlaybackMode
                )
            )
        return createActionQueue(
            action = AmaliaAuthAction.PlayPodcast(podcastIntent),
            startMinified
        ).let { queue ->
            if (isAuthCheckEnabled) {
                PodcastAuthGateActivity.newIntent(appContext, mcId, queue)
            } else {
                AmaliaLaunchIntentsActivity.newIntent(appContext, queue)
            }
        }
    }

    fun createQueuedArticleAudioIntent(
        items: List<MCDPGArticleAudioMetadata>,
        startIndex: Int,
        startMinified: Boolean,
        playerPlaybackMode: MCDPGAudioPlayerPlaybackMode,
    ): Intent {
        // Validation happens before the queue is touched, so a bad index leaves the existing queue
        // intact. For example, 3 items with startIndex 3 throws IllegalStateException.
        val indexPlayable = items.getOrNull(startIndex) ?: error("Start index ($startIndex) is out of bounds of the items!")
        // The whole list replaces the queue, including the start item, and only that start item is
        // then turned into a playback intent.
        queueHolder.set(items.map { AmaliaAudioQueueItem.ArticleAudio(it) })
        return createArticleAudioIntent(indexPlayable, startMinified, playerPlaybackMode)
    }

    /**
     * Radio is always auth-gated, with the auth content keyed by playable.mediaId. Unlike the
     * other methods, no tracking parameters or session id are created here.
     */
    fun createRadioIntent(playable: AmaliaAudioPlayable, startMinified: Boolean): Intent =
        MCDPGAudioAuthContent.Radio(playable.mediaId).let { authContent ->
            val action = AmaliaAuthAction.PlayRadio(playable)
            AmaliaAuthGateActivity.newIntent(appContext, authContent, createActionQueue(action, startMinified))
        }
}
