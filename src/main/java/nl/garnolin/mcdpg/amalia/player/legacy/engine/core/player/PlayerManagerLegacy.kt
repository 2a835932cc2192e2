/*
 * Manages one keyed playback slot: a content player that is created on demand, plus ad, track and
 * texture-view helpers, all of them tied to a StateMachine that holds the playback state. A play
 * request first checks the key, the released flag, the app lifecycle and the permission for the
 * playback type. It then retries after an error, hands off to the ad manager, or starts or resumes
 * the content player. Each state change is pushed back into the players as volume and speed. Two
 * coroutines watch the foreground state and the playback permission, and either one can pause or
 * release playback.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player

import android.content.Context
import android.view.TextureView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.model.Ad
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.common.playbackpermission.AmaliaPlaybackbackPermissionStateHolder
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlaybackSpeedProvider
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolume
import nl.garnolin.mcdpg.amalia.player.common.volume.AmaliaPlayerVolumeDefault
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.AdPlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo.AmaliaPlayerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.preparer.SourceResolverLegacyPlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.stack.TextureViewStackManager
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state.StateMachine
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks.TrackManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ArticleAudioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.StateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.UIState
import nl.garnolin.mcdpg.amalia.util.platform.lifecycle.AmaliaAppLifecycleObserver

/**
 * The constructor takes factories rather than ready-made helpers, because each helper is built
 * with this manager as its playerManager argument.
 */
public class PlayerManagerLegacy internal constructor(
    public val key: String,
    public val type: PlaybackType,
    private val context: Context,
    private val audioPlaybackSpeedRepository: AudioPlaybackSpeedRepositoryLegacy,
    private val appLifecycleObserver: AmaliaAppLifecycleObserver,
    private val amaliaPlayerFactory: AmaliaPlayerLegacy.Factory,
    private val mediaSessionRequester: MediaSessionRequester,
    private val playbackbackPermissionStateHolder: AmaliaPlaybackbackPermissionStateHolder,
    internal val preAutoPlayCheck: (suspend (PlayerManagerLegacy) -> Boolean)?,
    sourceResolverFactory: SourceResolverLegacyPlayerManager.Factory,
    adPlayerManagerFactory: AdPlayerManager.Factory,
    stateMachineFactory: StateMachine.Factory,
    trackManagerFactory: TrackManagerLegacy.Factory,
    textureViewStackManagerFactory: TextureViewStackManager.Factory,
    mainDispatcher: CoroutineDispatcher
) {

    /**
     * Stays null until createAmaliaPlayer runs, either through start or bootstrapAmaliaPlayer;
     * every call to createAmaliaPlayer replaces it.
     */
    public var player: AmaliaPlayerLegacy? = null
        private set
    /**
     * Set to true only by release; set back to false by createAmaliaPlayer and by playContent when
     * it resumes an existing player.
     */
    public var released: Boolean = false
        private set
    public var src: AmaliaMediaSource? = null
        set(value) {
            field = value
            stateMachine.updateSource(key, value)
        }

    /**
     * Cancelled in release, which ends both flow collectors for good, because nothing in this
     * class relaunches them.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(mainDispatcher)
    /**
     * Wall-clock milliseconds of the last playContent call that passed its checks; it stays -1
     * until then.
     */
    public var timeLastUsed: Long = -1

    public var onReleaseInvoked: () -> Unit = {}
    public var onPlayInvoked: () -> Unit = {}

    /**
     * Lazy, so the resolver is built only on the first setSource call and gets the
     * preAutoPlayCheck that was passed to the constructor.
     */
    private val sourcePreparationHandler: SourceResolverLegacyPlayerManager by lazy {
        sourceResolverFactory.create(playerManager = this, preAutoPlayCheck = preAutoPlayCheck)
    }

    /**
     * Lazy, but it is still created early in practice, because the state listener and the
     * lifecycle handlers touch it on their first call.
     */
    internal val adPlayerManager: AdPlayerManager by lazy {
        adPlayerManagerFactory.create(playerManager = this)
    }

    /**
     * Eager rather than lazy, because the init block below and the src setter both need it right
     * away.
     */
    public val stateMachine: StateMachine = stateMachineFactory.create(playerManager = this)

    internal val trackManager: TrackManagerLegacy by lazy {
        trackManagerFactory.create(playerManager = this)
    }

    internal val textureViewStackManager: TextureViewStackManager by lazy {
        textureViewStackManagerFactory.create(playerManager = this)
    }

    init {
        // The listener is registered before onInitPlayerManager, so any state change made during
        // initialisation is already synced into the players.
        stateMachine.addStateListener(object : DefaultStateListener {
            override fun onStateChanged(state: ContentState) {
                onStateMachineStateChanged(state)
            }
        })
        observeForegroundState()
        stateMachine.onInitPlayerManager()
        observeIsPlaybackPermitted()
    }

    /**
     * Releases any previous player before it makes a new one, then copies the current volume and
     * speed from the state into the new player, so replacing the player keeps those settings.
     */
    private fun createAmaliaPlayer(): AmaliaPlayerLegacy {
        released = false
        player?.release()
        return amaliaPlayerFactory.create(playerManager = this).also {
            player = it
            syncPlayerWithState(it, contentState)
        }
    }

    /**
     * Content counts as unavailable only while the source is an ad source; a null source counts as
     * available.
     */
    private fun isContentAvailable(): Boolean {
        return !(src is AdMediaSource)
    }

    /**
     * True when content must be fully (re)started rather than resumed: the state is Idle or Error,
     * or there is no player, or the manager was released.
     */
    private fun isFresh(): Boolean {
        return contentState is ContentState.Idle || contentState is ContentState.Error || player == null || released
    }

    private fun isValidStateForPlayback(): Boolean {
        return key.isNotEmpty() && !released
    }

    /**
     * Playback is allowed in the background only when the current source opted into background
     * playback.
     */
    private val appStateAllowsPlayback: Boolean
        get() {
            return appLifecycleObserver.onForegroundState.value || hasBackgroundPlaybackEnabledSource
        }

    private val hasBackgroundPlaybackEnabledSource: Boolean
        get() {
            return src?.controlOptions?.backgroundPlayback == true
        }

    private fun hasLiveSource(): Boolean {
        // Also true when there is no source
        if (src?.let { it.isLive() } != false) {
            return true
        }
        return false
    }

    private fun isPlaybackPermittedForType(): Boolean {
        return playbackbackPermissionStateHolder.isPermitted(type)
    }

    private fun observeForegroundState() {
        coroutineScope.launch {
            appLifecycleObserver.onForegroundState.collect {
                when (it) {
                    true -> onAppEnteredForeground()
                    false -> onAppEnteredBackground()
                }
            }
        }
    }

    private fun observeIsPlaybackPermitted() {
        coroutineScope.launch {
            playbackbackPermissionStateHolder.getIsPermittedFlowForType(type).collect {
                // Any emission of false releases the whole manager, and that also cancels this
                // collector through coroutineScope.cancel.
                if (!it) release()
            }
        }
    }

    private fun onAppEnteredBackground() {
        // The state machine and the ad manager learn about the background move before the content
        // is paused or released.
        stateMachine.onAppEnteredBackground()
        adPlayerManager.onAppEnteredBackground()
        pauseOrReleaseOnBackground()
    }

    private fun onAppEnteredForeground() {
        stateMachine.onAppEnteredForeground()
        adPlayerManager.onAppEnteredForeground()
    }

    private fun onStateMachineStateChanged(state: ContentState) {
        player?.let { syncPlayerWithState(it, state) }
        syncAdPlayerWithState(state)
    }

    /**
     * If the player has a background playback option, let it live, otherwise pause it.
     * Except for live video playback, then release it.
     */
    private fun pauseOrReleaseOnBackground() {
        // For example, a live video with no background option is released, a non-live audio source
        // is paused, and any source with background playback keeps playing.
        if (!hasBackgroundPlaybackEnabledSource) {
            if (src is VideoAmaliaMediaSource && hasLiveSource()) {
                release()
            } else {
                pause()
            }
        }
    }

    private fun playAdOrContent() {
        adPlayerManager.maybePlay()
    }

    private fun retry() {
        // Clears the error first, so that the following setSource and play calls no longer see the
        // Error state.
        stateMachine.stateReducer.clearError()
        player?.release()
        when (val source = src) {
            is MyChannelsMediaSource -> {
                // A MyChannels source is reset before it is set again; only article audio also
                // restarts playback, and every other source type does nothing.
                source.reset()
                setSource(source)
            }

            is UrlMediaSource -> setSource(source)
            is ArticleAudioMediaSource -> {
                setSource(source)
                play()
            }

            else -> {}
        }
    }

    private fun start() {
        // Calls run in a fixed order: create the player, rebind the texture views to it, start the
        // media session, give the player to the state machine and announce the source, and only
        // then prepare.
        val newPlayer = createAmaliaPlayer()
        textureViewStackManager.rebind()
        startSessionService()
        stateMachine.amaliaPlayer = newPlayer
        stateMachine.onPrepareContent(src)
        newPlayer.prepare(src)
    }

    private fun startSessionService() {
        // A media session is requested only for sources that allow background playback.
        if (src?.controlOptions?.backgroundPlayback == true) {
            mediaSessionRequester.requestSession(context, this)
        }
    }

    private fun syncAdPlayerWithState(state: ContentState) {
        // Only volume is mirrored to the ad player; speed goes to the content player alone.
        adPlayerManager.setVolume(state.volume)
    }

    /**
     * Defines the synchronization strategy for updating the behaviour [AmaliaPlayerLegacy]
     * when properties changes in [StateMachine]. For example volume or speed.
     */
    private fun syncPlayerWithState(player: AmaliaPlayerLegacy, state: ContentState) {
        player.volume = state.volume
        player.setPlaybackSpeed(state.playbackSpeed)
    }

    public fun addStateListener(listener: StateListener) {
        // Listeners are ignored once the manager is released; an empty key releases the manager
        // instead of registering the listener.
        if (key.isNotEmpty() && !released) {
            stateMachine.addStateListener(listener)
        }
        if (key.isEmpty()) {
            release()
        }
    }

    /**
     * The player field is normally only initialised when [play] is called
     */
    public fun bootstrapAmaliaPlayer() {
        createAmaliaPlayer()
    }

    public val adState: AdState
        get() = stateMachine.adState

    public val bufferedPosition: Long
        get() = (bufferedProgress * length).toLong()

    public val bufferedProgress: Float
        get() = player?.bufferedProgress ?: 0f

    public val contentState: ContentState
        get() = stateMachine.state

    public val length: Long
        get() = player?.length ?: 0

    public fun isLive(): Boolean {
        return player?.isLive ?: false
    }

    public val playbackSpeed: Float
        get() = stateMachine.state.playbackSpeed

    public val position: Long
        get() {
            return player?.position ?: 0
        }

    public val previousState: ContentState
        get() = stateMachine.previousState

    public val sourceKey: String?
        get() = contentState.mediaSource?.uniqueIdentifier

    public val uiState: UIState
        get() = contentState.ui

    /**
     * Reads the live player value, not the state, and falls back to 1f when there is no player.
     */
    public val volume: Float
        get() = player?.volume ?: 1f

    public fun isPlaybackAllowed(): Boolean {
        return isValidStateForPlayback() && appStateAllowsPlayback && isPlaybackPermittedForType()
    }

    public fun pause() {
        // Pausing goes through the ad manager, which decides what to pause; pauseContent below
        // touches only the content player.
        pauseAdOrContent()
    }

    public fun pauseAdOrContent() {
        adPlayerManager.pause()
    }

    public fun pauseContent() {
        if (isContentAvailable()) {
            player?.pause()
        }
    }

    public fun play() {
        // An Error state triggers retry, an unavailable ad goes straight to content, and otherwise
        // the ad manager decides; onPlayInvoked fires only after the checks pass.
        if (isPlaybackAllowed()) {
            if (contentState is ContentState.Error) {
                retry()
            } else {
                if (adPlayerManager.adUnavailable) playContent() else playAdOrContent()
            }
            onPlayInvoked()
        }
    }

    public fun playContent() {
        // While an ad source is set, this does nothing, even when playback is allowed.
        if (isContentAvailable() && isPlaybackAllowed()) {
            timeLastUsed = System.currentTimeMillis()
            // A fresh state rebuilds the player through start, while anything else just resumes
            // the existing player.
            if (isFresh()) {
                start()
            } else {
                released = false
                player?.play()
            }
        }
    }

    public fun release() {
        // Both players stop before the state is reset, and released is set before the player
        // itself is released.
        adPlayerManager.stop()
        player?.stop()
        stateMachine.reset()
        released = true
        player?.release()
        adPlayerManager.release()
        stateMachine.release()
        // Clearing src runs its setter, which passes the null source to the state machine after
        // stateMachine.release has run.
        src = null
        coroutineScope.cancel()
        onReleaseInvoked()
    }

    public fun removeStateListener(listener: StateListener) {
        // Ignored for an empty key and after release.
        if (!isValidStateForPlayback()) return
        if (key.isNotEmpty() && !released) {
            stateMachine.removeStateListener(listener)
        }
        if (key.isEmpty()) {
            release()
        }
    }

    public fun seek(position: Long) {
        player?.seekTo(position)
        // The state machine is asked to sync progress right after the seek, so the state reflects
        // the new position.
        stateMachine.syncProgress()
    }

    public fun setAdTag(ad: Ad) {
        adPlayerManager.ad = ad
    }

    public fun setMuted(isMuted: Boolean) {
        // Muting maps to the predefined OFF and ON volumes and then goes through setVolume's
        // checks.
        val isMutedVolume: AmaliaPlayerVolume = if (isMuted) AmaliaPlayerVolumeDefault.OFF else AmaliaPlayerVolumeDefault.ON
        setVolume(newVolume = isMutedVolume.value)
    }

    public fun setNextPlaybackSpeed() {
        val currentPlaybackSpeed = AmaliaPlayerSpeed(playbackSpeed)
        // The provider picks the speed that follows the current one, and setPlaybackSpeed still
        // applies its range check.
        val nextPlaybackSpeed = AmaliaPlaybackSpeedProvider.getNextPlaybackSpeed(currentSpeed = currentPlaybackSpeed).value
        setPlaybackSpeed(newSpeed = nextPlaybackSpeed)
    }

    public fun setPlaybackSpeed(newSpeed: Float) {
        // The range is inclusive: 0.1 and 5 are accepted, while 6 or 0.05 are silently ignored;
        // only the Audio type stores the speed in the repository.
        if (newSpeed in (PlaybackSpeed.MIN..PlaybackSpeed.MAX)) {
            if (type is PlaybackType.Audio) {
                audioPlaybackSpeedRepository.speed = newSpeed
            }
            stateMachine.updateSpeed(newSpeed)
        }
    }

    public fun setSource(source: AmaliaMediaSource, callback: SourceResolverCallback? = null) {
        sourcePreparationHandler.setSource(source, callback)
    }

    public fun setVolume(newVolume: Float) {
        // NaN and infinite values are dropped, and no range check is applied here.
        if (!newVolume.isInfinite() && !newVolume.isNaN()) {
            stateMachine.updateVolume(newVolume)
        }
    }

    public fun skipBackwards(millis: Long) {
        // Clamped at 0, e.g. position 3000 skipped back by 10000 seeks to 0.
        seek(maxOf(0, position - millis))
    }

    public fun skipForwards(millis: Long) {
        // Stops one second short of the end, e.g. length 60000, position 55000 and a skip of 10000
        // give min(59000, 65000) = 59000.
        seek(minOf(length - 1000, position + millis))
    }

    override fun toString(): String {
        val id = System.identityHashCode(this)

        return buildString {
            // Each line is trimmed and blank lines are dropped before joining, giving e.g.
            // "PlayerManager(key: 'a', isReleased: false, player: null, hash: 123,
            // playbackPermitted: true)".
            val string = """
                key: '$key'
                isReleased: $released
                player: $player
                hash: $id
                playbackPermitted: ${isPlaybackPermittedForType()}
            """

            append(
                string.lines()
                    .map { it.trim() }
                    .filterNot { it.isBlank() }
                    .joinToString(prefix = "PlayerManager(", postfix = ")", separator = ", ")
            )
        }
    }

    /**
     * Adds [textureView] to the texture view stack at [stackIndex].
     */
    public fun updateTextureView(stackIndex: StackIndex, textureView: TextureView) {
        // The stack manager is created lazily on the first call.
        textureViewStackManager.addToStack(stackIndex, textureView)
    }

    private object PlaybackSpeed {
        /**
         * Inclusive bounds used by setPlaybackSpeed.
         */
        const val MIN = 0.1f
        const val MAX = 5f
    }

    /**
     * Holds the dependencies shared by all managers it builds; each call to create makes new
     * helper factories and uses the shared lifecycle observer instance.
     */
    public class Factory internal constructor(
        private val monitor: Monitor,
        private val context: Context,
        private val audioPlaybackSpeedRepository: AudioPlaybackSpeedRepositoryLegacy,
        private val mediaSessionRequester: MediaSessionRequester,
        private val playbackbackPermissionStateHolder: AmaliaPlaybackbackPermissionStateHolder,
        private val sourceResolverFactory: SourceResolverLegacyPlayerManager.Factory,
        private val mainDispatcher: CoroutineDispatcher

    ) {
        public fun create(
            key: String,
            type: PlaybackType,
            preAutoPlayCheck: (suspend (PlayerManagerLegacy) -> Boolean)? = null
        ): PlayerManagerLegacy {
            // preAutoPlayCheck defaults to null, and it is passed unchanged to the lazily built
            // source resolver.
            return PlayerManagerLegacy(
                key = key,
                type = type,
                context = context,
                audioPlaybackSpeedRepository = audioPlaybackSpeedRepository,
                appLifecycleObserver = AmaliaAppLifecycleObserver.instance,
                amaliaPlayerFactory = AmaliaPlayerLegacy.Factory(),
                mediaSessionRequester = mediaSessionRequester,
                playbackbackPermissionStateHolder = playbackbackPermissionStateHolder,
                preAutoPlayCheck = preAutoPlayCheck,
                sourceResolverFactory = sourceResolverFactory,
                adPlayerManagerFactory = AdPlayerManager.Factory(monitor, context),
                stateMachineFactory = StateMachine.Factory(),
                trackManagerFactory = TrackManagerLegacy.Factory(),
                textureViewStackManagerFactory = TextureViewStackManager.Factory(monitor),
                mainDispatcher = mainDispatcher
            )
        }
    }
}
