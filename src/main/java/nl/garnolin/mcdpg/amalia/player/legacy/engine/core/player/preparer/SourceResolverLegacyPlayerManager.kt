/*
 * Routes a media source to the legacy player by its audio or video subtype, makes it the player's
 * current source, applies playback options and then reports it to the optional callback.
 * MyChannels video, MyChannels podcast and Omny sources depend on their fetchState: Ready and
 * Fetching act at once, Idle starts a resolver flow on GlobalScope, and Error goes to the state
 * machine as an exception. For Idle, each resolved copy the flow emits is handled on the main
 * dispatcher. The shared state is playerManager.src: every path writes it before acting, and the
 * local maybePlay helpers read it back. The nested Factory builds the whole object graph from the
 * global Koin container.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.preparer

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioApiException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioNetworkException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoApiException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoNetworkException
import nl.garnolin.mcdpg.amalia.monitoring.crashlytics.AmaliaCrashlytics
import nl.garnolin.mcdpg.amalia.monitoring.crashlytics.AmaliaCrashlyticsKey
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsPodcastResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.MyChannelsVideoResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver.OmnyStudioClipResolver
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.AudioPlaybackSpeedRepositoryLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.playbackoptions.PlaybackOptionsHandler
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ArticleAudioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AudioAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.GameAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsPodcastMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.OmnyMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ProductionMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.RadioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin

/**
 * Holds no state of its own; all mutable state lives in playerManager, and mainDispatcher is used
 * only to bring resolver emissions back to the main thread.
 */
internal class SourceResolverLegacyPlayerManager(
    private val playerManager: PlayerManagerLegacy,
    private val playbackOptionsHandler: PlaybackOptionsHandler,
    private val amaliaCrashlytics: AmaliaCrashlytics,
    private val myChannelsPodcastResolver: MyChannelsPodcastResolver,
    private val myChannelsVideoResolver: MyChannelsVideoResolver,
    private val omnyStudioClipResolver: OmnyStudioClipResolver,
    private val mainDispatcher: CoroutineDispatcher
) {

    /**
     * Pulls every dependency from the global Koin container, so Koin must already hold these
     * bindings when create is called; preAutoPlayCheck is handed only to the
     * PlaybackOptionsHandler built here.
     */
    class Factory {

        fun create(
            playerManager: PlayerManagerLegacy,
            preAutoPlayCheck: (suspend (PlayerManagerLegacy) -> Boolean)? = null,
        ): SourceResolverLegacyPlayerManager {
            val preferencesFacade = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<AudioPlaybackSpeedRepositoryLegacy>()
            val mainDispatcher = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher)
            val ioDispatcher = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher)

            // The options handler gets both the main and the io dispatcher, while the manager
            // itself keeps only a main dispatcher.
            val playbackOptionsHandler = PlaybackOptionsHandler(playerManager, preferencesFacade, preAutoPlayCheck, mainDispatcher, ioDispatcher)
            val amaliaCrashlytics = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<AmaliaCrashlytics>()
            val myChannelsPodcastResolver = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<MyChannelsPodcastResolver>()
            val myChannelsVideoResolver = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<MyChannelsVideoResolver>()
            val omnyStudioClipResolver = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<OmnyStudioClipResolver>()
            val defaultMainDispatcher = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher)

            return SourceResolverLegacyPlayerManager(playerManager, playbackOptionsHandler, amaliaCrashlytics, myChannelsPodcastResolver, myChannelsVideoResolver, omnyStudioClipResolver, defaultMainDispatcher)
        }
    }

    /**
     * Every resolving path ends here before the callback, except a fullscreen MyChannels video,
     * which starts playback directly instead.
     */
    private fun handlePlaybackOptions(source: AmaliaMediaSource) {
        playbackOptionsHandler.handlePlaybackOptions(source)
    }

    /**
     * With a null callback nothing happens, so callers of setSource may omit it.
     */
    private fun onMediaSourceResolved(mediaSource: AmaliaMediaSource, callback: SourceResolverCallback?) {
        callback?.onSourceResolved(mediaSource)
    }

    /**
     * The source is stored on the player manager before the options are applied and the callback
     * fires, so both already see the new source as current.
     */
    private fun resolveImmediately(source: AmaliaMediaSource, callback: SourceResolverCallback?) {
        playerManager.src = source
        handlePlaybackOptions(source)
        onMediaSourceResolved(source, callback)
    }

    /**
     * Any AdMediaSource subtype other than these two matches no branch and is dropped without
     * setting a source.
     */
    private fun setAdMediaSource(src: AdMediaSource, callback: SourceResolverCallback?) {
        when (src) {
            is UrlAdMediaSource -> setAdUrlMediaSource(src, callback)
            is GameAdMediaSource -> resolveImmediately(src, callback)
        }
    }

    /**
     * Same order as resolveImmediately, with one extra step: when adTag is null, setAdTag is
     * skipped and any tag set earlier is left in place.
     */
    private fun setAdUrlMediaSource(urlAdMediaSource: UrlAdMediaSource, callback: SourceResolverCallback?) {
        playerManager.src = urlAdMediaSource
        urlAdMediaSource.adTag?.let { playerManager.setAdTag(it) }
        handlePlaybackOptions(urlAdMediaSource)
        onMediaSourceResolved(urlAdMediaSource, callback)
    }

    /**
     * Omny and MyChannels podcast sources may need a remote fetch; radio and article audio are
     * ready as given.
     */
    private fun setAudioSource(src: AudioAmaliaMediaSource, callback: SourceResolverCallback?) {
        when (src) {
            is OmnyMediaSource -> setOmnyMediaSource(src, callback)
            is MyChannelsPodcastMediaSource -> setMcPodcastMediaSource(src, callback)
            is RadioMediaSource -> resolveImmediately(src, callback)
            is ArticleAudioMediaSource -> {
                resolveImmediately(src, callback)
                // The state machine hears about article audio only after the source is stored, its
                // options are applied and the callback has run.
                playerManager.stateMachine.onArticleAudioMediaSourceResolved()
            }
        }
    }

    /**
     * The local functions capture callback, so a result that arrives later from the fetch flow
     * still reports to the caller of this call.
     */
    private fun setMcMediaSource(mcMediaSource: MyChannelsMediaSource, callback: SourceResolverCallback?) {
        fun play(src: MyChannelsMediaSource) {
            // When not fullscreen, playback options decide what happens; in fullscreen play() is
            // called directly and options are skipped, but the callback fires in both cases.
            if (playerManager.uiState.isFullscreen.not()) {
                handlePlaybackOptions(src)
            } else {
                playerManager.play()
            }
            onMediaSourceResolved(src, callback)
        }

        fun maybePlay() {
            // Reads the current source back from the player manager and returns silently if it is
            // no longer a MyChannelsMediaSource.
            val src = playerManager.src as? MyChannelsMediaSource ?: return
            play(src)
        }

        fun onError(e: NetworkState.Error) {
            // A transport failure becomes a network exception; otherwise the API exception carries
            // the server response code.
            val exception = if (e.networkError) {
                AmaliaVideoNetworkException()
            } else {
                AmaliaVideoApiException(e.responseCode)
            }
            playerManager.stateMachine.onException(exception)
        }

        playerManager.src = mcMediaSource
        // Ready and Fetching are handled alike: play runs on the source just stored, even while
        // its fetch is still in progress.
        when (mcMediaSource.fetchState) {
            is NetworkState.Ready,
            is NetworkState.Fetching -> {
                maybePlay()
            }
            is NetworkState.Idle -> {
                // start fetching
                GlobalScope.launch {
                    myChannelsVideoResolver.execute(
                        mcMediaSource,
                        playerManager.stateMachine::onStartFetchProduction,
                        playerManager.stateMachine::onFetchProductionResult
                    ).collect { src ->
                        // Handle each result on the main dispatcher
                        CoroutineScope(mainDispatcher).launch {
                            playerManager.src = src
                            if (src.fetchState is NetworkState.Ready) {
                                play(src)
                            }
                            (src.fetchState as? NetworkState.Error)?.let { onError(it) }
                        }
                    }
                }
            }
            is NetworkState.Error -> {
                (mcMediaSource.fetchState as? NetworkState.Error)?.let { onError(it) }
            }
        }
    }

    /**
     * Same fetchState handling as the video path, except that no fullscreen branch exists and
     * errors map to audio exceptions.
     */
    private fun setMcPodcastMediaSource(mcPodcastSrc: MyChannelsPodcastMediaSource, callback: SourceResolverCallback?) {
        fun play(src: MyChannelsPodcastMediaSource) {
            // Without a podcast episode in extra, play returns early: no options are applied and
            // the callback never fires.
            src.extra?.podcastEpisode ?: return
            handlePlaybackOptions(src)
            onMediaSourceResolved(src, callback)
        }

        fun maybePlay() {
            val src = playerManager.src as? MyChannelsPodcastMediaSource ?: return
            play(src)
        }

        fun onError(e: NetworkState.Error) {
            val exception = if (e.networkError) {
                AmaliaAudioNetworkException()
            } else {
                AmaliaAudioApiException(e.responseCode)
            }
            playerManager.stateMachine.onException(exception)
        }

        // As in the Omny and video paths, the source is assigned to the player manager here,
        // so maybePlay acts on this podcast source.
        playerManager.src = mcPodcastSrc
        when (mcPodcastSrc.fetchState) {
            is NetworkState.Ready,
            is NetworkState.Fetching -> {
                maybePlay()
            }
            is NetworkState.Idle -> {
                // Unlike the video path, one main-dispatcher scope is created per call and shared
                // by every emission of this fetch.
                val mainThread = CoroutineScope(mainDispatcher)
                GlobalScope.launch {
                    // Start fetching
                    myChannelsPodcastResolver.execute(
                        mcPodcastSrc,
                        playerManager.stateMachine::onStartFetchPodcastEpisode,
                        playerManager.stateMachine::onFetchPodcastEpisodeResult
                    ).collect { source ->
                        mainThread.launch {
                            // An Idle source goes through this block for each emission; for
                            // example, a Fetching emission followed by a Ready one replaces src
                            // twice but plays only once.
                            playerManager.src = source
                            if (source.fetchState is NetworkState.Ready) {
                                play(source)
                            }
                            (source.fetchState as? NetworkState.Error)?.let { onError(it) }
                        }
                    }
                }
            }
            is NetworkState.Error -> {
                (mcPodcastSrc.fetchState as? NetworkState.Error)?.let { onError(it) }
            }
        }
    }

    /**
     * Mirrors the podcast path, but play requires extra.clip in place of a podcast episode.
     */
    private fun setOmnyMediaSource(omnyMediaSource: OmnyMediaSource, callback: SourceResolverCallback?) {
        fun play(src: OmnyMediaSource) {
            // A Ready source whose extra has no clip is stored as src, but options are not applied
            // and the callback is not called.
            src.extra?.clip ?: return
            handlePlaybackOptions(src)
            onMediaSourceResolved(src, callback)
        }

        fun maybePlay() {
            val src = playerManager.src as? OmnyMediaSource ?: return
            play(src)
        }

        fun onError(e: NetworkState.Error) {
            val exception = if (e.networkError) {
                AmaliaAudioNetworkException()
            } else {
                AmaliaAudioApiException(e.responseCode)
            }
            playerManager.stateMachine.onException(exception)
        }

        playerManager.src = omnyMediaSource
        when (omnyMediaSource.fetchState) {
            is NetworkState.Ready,
            is NetworkState.Fetching -> {
                maybePlay()
            }
            is NetworkState.Idle -> {
                // One main-dispatcher scope is created before the launch and reused for every clip
                // emission.
                val mainThread = CoroutineScope(mainDispatcher)
                // Start fetching
                GlobalScope.launch {
                    omnyStudioClipResolver.execute(
                        omnyMediaSource,
                        playerManager.stateMachine::onStartFetchOmnyClip,
                        playerManager.stateMachine::onFetchOmnyClipResult
                    ).collect { source ->
                        mainThread.launch {
                            // Error emissions are also stored as src before onError reports them
                            // to the state machine.
                            playerManager.src = source
                            if (source.fetchState is NetworkState.Ready) {
                                play(source)
                            }
                            (source.fetchState as? NetworkState.Error)?.let { onError(it) }
                        }
                    }
                }
            }
            is NetworkState.Error -> {
                (omnyMediaSource.fetchState as? NetworkState.Error)?.let { onError(it) }
            }
        }
    }

    /**
     * MyChannels video is the only video kind that may need fetching; URL and production sources
     * resolve at once, and ad sources go through setAdMediaSource.
     */
    private fun setVideoSource(src: VideoAmaliaMediaSource, callback: SourceResolverCallback?) {
        when (src) {
            is MyChannelsMediaSource -> setMcMediaSource(src, callback)
            is UrlMediaSource -> resolveImmediately(src, callback)
            is ProductionMediaSource -> resolveImmediately(src, callback)
            is AdMediaSource -> setAdMediaSource(src, callback)
        }
    }

    /**
     * Public entry point. Logging happens after dispatch returns, so for an Idle source the log
     * and custom key are written while the fetch is still running; for example, an Idle Omny
     * source sets src, launches the fetch, returns here, logs, and plays only when a Ready copy is
     * emitted.
     */
    fun setSource(source: AmaliaMediaSource, callback: SourceResolverCallback? = null) {
        when (source) {
            is AudioAmaliaMediaSource -> setAudioSource(source, callback)
            is VideoAmaliaMediaSource -> setVideoSource(source, callback)
        }

        amaliaCrashlytics.log("setSource(${source.uniqueIdentifier})")
        // Each call overwrites the same custom key, so only the most recent source identifier is
        // kept.
        amaliaCrashlytics.setCustomKey(AmaliaCrashlyticsKey.LastPlayedMediaSource, source.uniqueIdentifier)
    }
}
