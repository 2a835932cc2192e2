/*
 * Runs audio playback as a Media3 library service. onCreate builds one ExoPlayer, wraps it in a
 * tracking player for a MediaLibrarySession, and adds listeners that turn player events into state
 * actions. Those actions, and finite progress ticks, go to the state machine of whichever playable
 * the shared owner holder names as current; the pool fetches or creates that machine. A media item
 * change sets that owner, records history, applies the stored speed and custom buttons, and sends
 * Stop to every other machine. dispose stops playback and then tears down the scope, ticker,
 * session, listeners, player and pool.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service

import androidx.media3.exoplayer.util.EventLogger
import android.app.PendingIntent
import android.content.Intent
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.player.common.packagevalidator.MediaBrowserPackageValidator
import nl.garnolin.mcdpg.amalia.player.common.playbackspeed.AmaliaPlayerSpeed
import nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.AudioPlaybackSpeedRepository
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AudioSharedPlayerOwnerHolder
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.exoplayer.ExoPlayerFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback.DelegatedMediaLibrarySessionCallback
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionButtonProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.listener.AudioStateActionPlayerListener
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.listener.PlayerEventListener
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.notification.MediaNotificationProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.tracking.ExternalMediaControllerTrackingPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine.AmaliaAudioPlayerStateMachinePool
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateMachine
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerStateAction
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.player.modern.core.mapping.PlayableHistoryMapper
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import nl.garnolin.mcdpg.amalia.util.platform.logging.log
import org.koin.core.component.inject

internal class AudioPlayerService : MediaLibraryService(), AmaliaKoinComponent {

    private val packageValidator: MediaBrowserPackageValidator by inject()
    private val callback: DelegatedMediaLibrarySessionCallback by inject()
    private val stateMachinePool: AmaliaAudioPlayerStateMachinePool by inject()
    private val sharedPlayerOwner: AudioSharedPlayerOwnerHolder by inject()
    private val mainDispatcher: CoroutineDispatcher by inject(AmaliaKoinQualifierUtilKotlin.mainDispatcher)
    private val playerHistoryRepository: PlayerHistoryRepository by inject()
    private val historyEntityMapper: PlayableHistoryMapper by inject()
    private val playableMediaItemMapper: AmaliaAudioPlayableMediaItemMapper by inject()
    private val progressTicker: AudioPlayerProgressTicker by inject()
    private val exoPlayerFactory: ExoPlayerFactory by inject()
    private val mediaNotificationProvider: MediaNotificationProvider by inject()
    private val customActionButtonProvider: MediaCustomActionButtonProvider by inject()
    private val sessionActivityHolder: SessionActivityHolder by inject()
    private val audioPlaybackSpeedRepository: AudioPlaybackSpeedRepository by inject()
    private val controlTracking: AmaliaAudioPlayerModernControlTracking by inject()
    /**
     * Built when the service object is constructed, so reading mainDispatcher here resolves that
     * injection at once. dispose cancels this scope, which ends progress collection and any
     * history write still running.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(mainDispatcher)
    /**
     * Null until onCreate builds the session, and null again after dispose releases it;
     * onGetSession hands out whatever this holds.
     */
    private var mediaLibrarySession: MediaLibrarySession? = null
    private var player: ExoPlayer? = null
    private var playerAnalyticsListener: AnalyticsListener? = null
    /**
     * Each Player.Listener added in onCreate is kept here so dispose can remove it from the player
     * before the player is released.
     */
    private val playerListeners: MutableList<Player.Listener> = mutableListOf()

    companion object {

        // Package name that isValidSession accepts without asking the package validator.
        const val MEDIA_CONTROLLER_PACKAGE = "android.media.session.MediaController"
        // Fixed request code for the session activity PendingIntent; with FLAG_CANCEL_CURRENT, a
        // new intent cancels and replaces any earlier one under this code.
        const val pendingIntentRequestCode = 8888
    }

    /**
     * Returns null when no playable owns the player. Otherwise the pool returns the owner's
     * machine and creates it on first use, so any caller of this can add a machine to the pool.
     */
    private fun getCurrentStateMachine(): AmaliaAudioPlayerStateMachine? =
        sharedPlayerOwner.currentOwner
            ?.let { stateMachinePool.getOrCreateStateMachine(it) }

    private fun getCommandButtons(
        playable: AmaliaAudioPlayable?,
        speed: AmaliaPlayerSpeed,
    ): List<CommandButton> {
        val isLive = playable?.isLive
        // Only a playable whose isLive is true gets no buttons. A null playable or null flag falls
        // to else, so the startup call with playable = null still gets seek back, seek forward and
        // speed.
        when (isLive) {
            true -> return emptyList()
            else -> Unit
        }

        val seekBackwardsButton = customActionButtonProvider.seekBackwards
        val seekForwardsButton = customActionButtonProvider.seekForwards
        val speedButton = customActionButtonProvider.getSpeed(speed)

        return listOf(seekBackwardsButton, seekForwardsButton, speedButton)
    }

    /**
     * Sends Stop to every pooled machine, not just the current one, then clears the owner so later
     * actions reach no machine until a new item becomes current.
     */
    private fun stopPlayback() {
        player?.stop()
        stateMachinePool.getAll().forEach {
            it.onAction(action = AmaliaAudioPlayerStateAction.Stop)
        }
        sharedPlayerOwner.currentOwner = null
    }

    /**
     * createIntent is invoked on every call, so each PendingIntent wraps a freshly built Intent;
     * FLAG_IMMUTABLE stops receivers from filling in its fields.
     */
    private fun getSessionActivityPendingIntent(createIntent: () -> Intent): PendingIntent = PendingIntent.getActivity(
        this,
        pendingIntentRequestCode,
        createIntent(),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
    )

    private fun sendToCurrentStateMachine(action: AmaliaAudioPlayerStateAction) {
        getCurrentStateMachine()?.onAction(action)
    }

    /**
     * Rebuilds the custom layout from the playable and speed; before onCreate sets the session, or
     * after dispose clears it, this does nothing.
     */
    private fun syncSessionCommandButtons(playable: AmaliaAudioPlayable?, speed: AmaliaPlayerSpeed) {
        val commandButtons = getCommandButtons(playable = playable, speed = speed)
        mediaLibrarySession?.setCustomLayout(commandButtons)
    }

    private fun isValidSession(controllerInfo: MediaSession.ControllerInfo): Boolean {
        val packageName = controllerInfo.packageName
        // The platform media controller is always accepted; any other caller has to pass the package validator.
        return MEDIA_CONTROLLER_PACKAGE == packageName || packageValidator.isKnownCaller(
            callingPackage = packageName,
            callingUid = controllerInfo.uid,
        )
    }

    /**
     * Fed by AudioStateActionPlayerListener. The current playable is read first so the speed
     * branch can label the buttons and store the speed per playable type; with no owner, the speed
     * is neither stored nor forwarded, but the buttons still update.
     */
    private fun onStateAction(action: AmaliaAudioPlayerStateAction) {
        val stateMachine = getCurrentStateMachine()
        val playable = stateMachine?.playable

        // Actions not named in either branch are dropped here.
        when (action) {
            is AmaliaAudioPlayerStateAction.SetPlaybackSpeed -> {
                val speed = action.speed
                syncSessionCommandButtons(playable = playable, speed = speed)
                playable?.let {
                    audioPlaybackSpeedRepository.setSpeed(
                        newSpeed = speed,
                        playbackType = it.type,
                    )
                }

                sendToCurrentStateMachine(action)
            }

            is AmaliaAudioPlayerStateAction.Seek,
            is AmaliaAudioPlayerStateAction.PlayerStateChange,
            is AmaliaAudioPlayerStateAction.Error,
            is AmaliaAudioPlayerStateAction.Stop,
            is AmaliaAudioPlayerStateAction.Pause,
            is AmaliaAudioPlayerStateAction.Progress,
            is AmaliaAudioPlayerStateAction.Release,
            -> {
                // SetVolume is not sent to the state machine.
                if (action !is AmaliaAudioPlayerStateAction.SetVolume) sendToCurrentStateMachine(action)
            }

            else -> Unit
        }
    }

    private fun onPlayerStop() {
        sharedPlayerOwner.currentOwner = null
    }

    /**
     * Called by PlayerEventListener. Example: the item maps to playable P whose type has a stored
     * speed of 1.5 while the player runs at 1.0; P becomes owner, the player is set to 1.5, P's
     * machine gets SetPlaybackSpeed(1.5) and the buttons show 1.5.
     */
    private fun onCurrentMediaItemChange(mediaItem: MediaItem?) {
        val playable = mediaItem?.let { playableMediaItemMapper.toPlayable(it) }
        if (playable != null) {
            val playableHistoryEntity = historyEntityMapper.toHistoryEntity(playable)
            // The history write runs on the main scope without being awaited, so the steps below
            // never wait for it.
            coroutineScope.launch { playerHistoryRepository.addItem(playableHistoryEntity) }

            // Set before getCurrentStateMachine is called below, so both the speed action and the
            // Stop sweep use P's machine.
            sharedPlayerOwner.currentOwner = playable

            val speed = audioPlaybackSpeedRepository.getSpeed(playbackType = playable.type)
            // Skips setPlaybackSpeed when the player already runs at the stored value.
            if (player?.playbackParameters?.speed != speed.value) {
                player?.setPlaybackSpeed(speed.value)
            }

            getCurrentStateMachine()?.onAction(AmaliaAudioPlayerStateAction.SetPlaybackSpeed(speed = speed))

            syncSessionCommandButtons(playable = playable, speed = speed)
        } else {
            // A missing item, or one that maps to no playable, clears the owner. The sweep below
            // then has no selected machine, remove(null) drops nothing, and every pooled machine
            // gets Stop.
            sharedPlayerOwner.currentOwner = null
        }

        // Stop all other StateMachines
        getCurrentStateMachine().let { selectedStateMachine ->
            stateMachinePool.getAll().let { result ->
                result.toMutableList().apply {
                    // Removes from a copy, so the pool's own list is untouched. Example: with A, B
                    // and C pooled and A selected, B and C get Stop.
                    remove(selectedStateMachine)
                }
            }.forEach { stateMachine ->
                stateMachine.onAction(action = AmaliaAudioPlayerStateAction.Stop)
            }
        }
    }

    /**
     * A null flow from the ticker is only logged, and machines then get no progress. Otherwise
     * ticks are collected on the main scope until dispose cancels it. Only Finite ticks become
     * Progress actions; other kinds are dropped, as is any tick that arrives while no playable
     * owns the player.
     */
    private fun observeProgressTicker(player: Player) {
        val progressFlow = progressTicker.start(player = player)
        if (progressFlow == null) {
            log("Failed to start progress ticker. No progress updates will be sent!")
        } else {
            coroutineScope.launch {
                progressFlow.collect { progress ->
                    getCurrentStateMachine()?.let { stateMachine ->
                        when (progress) {
                            is AmaliaProgress.Finite -> {
                                stateMachine.onAction(
                                    action = AmaliaAudioPlayerStateAction.Progress(
                                        progress.position,
                                        progress.duration,
                                        progress.bufferedFraction,
                                        player.isCurrentMediaItemLive,
                                    ),
                                )
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // The player must exist before the listeners, the ticker and the tracking wrapper use it.
        // The session is built after the wrapper.
        val exoPlayer = exoPlayerFactory.createAudio(context = this)
        player = exoPlayer

        AudioStateActionPlayerListener(exoPlayer) { action ->
            onStateAction(action)
        }.also { stateActionListener ->
            exoPlayer.addListener(stateActionListener)
            playerListeners.add(stateActionListener)
        }

        val playerEventListener = PlayerEventListener(
            onCurrentMediaItemChange = ::onCurrentMediaItemChange,
            onStop = ::onPlayerStop,
        )
        exoPlayer.addListener(playerEventListener)
        playerListeners.add(playerEventListener)

        playerAnalyticsListener = EventLogger().also { exoPlayer.addAnalyticsListener(it) }

        observeProgressTicker(player = exoPlayer)

        // getSession is a lambda because the session is only built below; it reads the field each
        // time, so it yields null before that assignment and after dispose.
        val controllerTrackingPlayer = ExternalMediaControllerTrackingPlayer(
            player = exoPlayer,
            playableMediaItemMapper = playableMediaItemMapper,
            controlTracking = controlTracking,
            getSession = { mediaLibrarySession },
        )

        val session = MediaLibrarySession.Builder(
            this,
            controllerTrackingPlayer,
            callback,
        ).build()
        mediaLibrarySession = session
        // With no intent creator, only a log line is written and the session gets no activity.
        sessionActivityHolder.createIntent?.let { createIntent ->
            session.setSessionActivity(getSessionActivityPendingIntent(createIntent))
        } ?: log(
            "SessionActivity Intent creator is null, so no sessionActivity will be set.\n" +
                "Clicking on the Media Notification will do nothing.",
        )

        setMediaNotificationProvider(mediaNotificationProvider)
        // Sets the first layout with no playable, which still shows all three buttons, using the
        // player's current speed.
        syncSessionCommandButtons(
            playable = null,
            speed = AmaliaPlayerSpeed(value = exoPlayer.playbackParameters.speed),
        )
    }

    /**
     * Returning null refuses the controller; every accepted controller shares the one session.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? {
        return if (isValidSession(controllerInfo)) mediaLibrarySession else null
    }

    override fun onUpdateNotification(session: MediaSession, startInForegroundRequired: Boolean) {
        // Always ask for the foreground state, whatever the caller requested.
        super.onUpdateNotification(session, true)
    }

    override fun onDestroy() {
        dispose()

        super.onDestroy()
    }

    /**
     * Removing the app task stops playback and clears the owner, but the player and session are
     * not released here.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        stopPlayback()
    }

    /**
     * Stops playback while the player still exists, then cancels the scope so no progress or
     * history work outlives the service. The session is released before the player, and listeners
     * are removed before release. The pool is disposed last, after its machines have received
     * Stop.
     */
    private fun dispose() {
        stopPlayback()
        coroutineScope.cancel("Service has been destroyed")

        progressTicker.dispose()

        mediaLibrarySession?.release()
        mediaLibrarySession = null

        playerListeners.forEach { player?.removeListener(it) }
        playerAnalyticsListener?.let { player?.removeAnalyticsListener(it) }
        player?.release()

        stateMachinePool.dispose()
    }
}
