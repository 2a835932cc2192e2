package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo

import android.content.Context
import androidx.media3.common.AudioAttributes as ExoAudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.TrackSelectionOverride
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioInvalidUrlSourceException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoInvalidUrlSourceException
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaInvalidSourceException
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo.preparer.RadioMediaSourcePreparer
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks.AmaliaTrackInfoTypeMapper
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.mediaitem.AmaliaMediaItemMapper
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
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfo
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.parameter.parametersOf

/**
 * An extended ExoPlayer, with the following additions:
 * - Adjustable player options:
 * -- Auto play
 * -- Mute
 * - Media source support for
 * -- Url
 * -- MyChannels videos
 * -- MyChannels podcast episodes
 * -- Productions
 * -- Omny clips
 * -- Radio streams
 * -- Article audio
 */
class AmaliaPlayerLegacy internal constructor(
    private val context: Context,
    private val radioMediaSourcePreparer: RadioMediaSourcePreparer,
    val playerManager: PlayerManagerLegacy,
    private val mediaItemFactory: AmaliaMediaItemMapper,
    private val playerHistoryRepository: PlayerHistoryRepository,
    private val mainDispatcher: CoroutineDispatcher
) : ExoPlayerWrapper(context = context) {

    /**
     * Current source. Setting this property applies its playback options to the player
     */
    var source: AmaliaMediaSource? = null
        set(newSource) {
            field = newSource

            // Every assignment resets autoPlay and muted to the new source's options, so nothing
            // carries over from the previous source. A null source means no autoplay and unmuted.
            autoPlay = newSource?.playbackOptions?.autoPlay ?: false
            isMuted = newSource?.playbackOptions?.autoMute ?: false
            // Sources that say nothing, and a null source, default to chunkless preparation on.
            // retryInSafeMode is the only place that turns it off.
            chunklessPreparation = newSource?.chunkless ?: true
        }

    /**
     * Returns the persisted position of the media as a suspend function, because it is
     * retrieved from the player history repository. The function returns the position if the given
     * mediaSource is non-live and persistence of the player position is enabled.
     * The default is 0 when one of the conditions above is not met.
     *
     * @param usePersistentPosition is a boolean that represents if 'persistent player position' is enabled
     * @param isLive is a boolean that represents if the video is a live video
     */
    private suspend fun getStartPosition(
        usePersistentPosition: Boolean,
        isLive: Boolean
    ) =
        if (isLive || !usePersistentPosition) {
            // Do not enable media start positions if persistent player position is not enabled
            0L
        } else {
            // Without a source key there is nothing to look up, so playback starts at 0.
            playerManager.sourceKey?.let { key ->
                playerHistoryRepository.getSavedProgressPosition(key)
            } ?: 0L
        }

    private fun prepareArticleAudioMediaSource(source: ArticleAudioMediaSource) {
        val mediaItem = mediaItemFactory.createMediaItem(source)
            ?: return playerManager.stateMachine.onException(
                AmaliaAudioInvalidUrlSourceException()
            )

        // Only an explicit true enables the persistent position. A null option counts as disabled.
        setMediaItem(
            mediaItem = mediaItem,
            usePersistentPosition = source.playbackOptions.persistentPosition == true,
            isLive = source.isLive()
        )
    }

    private fun prepareFromProductionInfo(source: AmaliaMediaSource) {
        val mediaItem = mediaItemFactory.createMediaItem(source)
            ?: return playerManager.stateMachine.onException(
                AmaliaVideoInvalidUrlSourceException()
            )

        setMediaItem(
            mediaItem = mediaItem,
            usePersistentPosition = source.playbackOptions.persistentPosition == true,
            isLive = source.isLive()
        )
    }

    /**
     * Prepares a video using the MyChannels production API
     */
    private fun prepareMcMediaSource(mediaSource: MyChannelsMediaSource) {
        // Nothing is prepared or reported until the production fetch is Ready and production info
        // exists. In any other state this call is a silent no-op.
        if (mediaSource.fetchState is NetworkState.Ready) {
            mediaSource.extra?.productionInfo?.let { productionInfo ->
                prepareFromProductionInfo(mediaSource)
            }
        }
    }

    private fun prepareMyChannelsPodcastEpisode(source: MyChannelsPodcastMediaSource) {
        val mediaItem = mediaItemFactory.createMediaItem(source)
            ?: return playerManager.stateMachine.onException(
                AmaliaAudioInvalidUrlSourceException()
            )

        setMediaItem(
            mediaItem = mediaItem,
            usePersistentPosition = source.playbackOptions.persistentPosition == true,
            isLive = source.isLive()
        )
    }

    private fun prepareOmnyClipMediaSource(source: OmnyMediaSource) {
        val mediaItem = mediaItemFactory.createMediaItem(source)
            ?: return playerManager.stateMachine.onException(
                AmaliaVideoInvalidUrlSourceException()
            )

        setMediaItem(
            mediaItem = mediaItem,
            usePersistentPosition = source.playbackOptions.persistentPosition == true,
            isLive = source.isLive()
        )
    }

    private fun prepareProductionMediaSource(mediaSource: ProductionMediaSource) {
        val productionInfo = mediaSource.productionInfo
        if (productionInfo != null) {
            prepareFromProductionInfo(mediaSource)
        } else {
            // A production source without production info is reported as an invalid source instead
            // of being prepared.
            playerManager.stateMachine.onException(AmaliaInvalidSourceException())
        }
    }

    private fun prepareUrlMediaSource(mediaSource: UrlMediaSource) {
        // A null media item is dropped without reporting an exception, unlike the other preparers.
        mediaItemFactory.createMediaItem(mediaSource)?.let { mediaItem ->
            setMediaItem(
                mediaItem,
                usePersistentPosition = mediaSource.playbackOptions.persistentPosition == true,
                isLive = mediaSource.isLive()
            )
        }
    }

    private fun setContentType(contentType: @C.AudioContentType Int) {
        val audioAttributes = ExoAudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(contentType)
            .build()

        // Set new audio attributes
        this.audioAttributes = audioAttributes
    }

    /**
     * This stays in force until overrideTrack re-enables the same type.
     */
    fun disableTrack(trackType: AmaliaTrackInfoType) {
        exoPlayerEngine.trackSelectionParameters = exoPlayerEngine.trackSelectionParameters
            .buildUpon()
            .setTrackTypeDisabled(
                AmaliaTrackInfoTypeMapper.toExoTrackType(trackType),
                true
            )
            .build()
    }

    val currentAudioFormat get() = exoPlayerEngine.audioFormat

    val currentTracks get() = exoPlayerEngine.currentTracks

    val currentVideoFormat get() = exoPlayerEngine.videoFormat

    val trackOverrides get() = exoPlayerEngine.trackSelectionParameters.overrides

    fun overrideTrack(trackInfo: AmaliaTrackInfo): TrackSelectionOverride {
        val trackSelectionOverride = TrackSelectionOverride(
            trackInfo.group,
            trackInfo.index
        )

        val amaliaTrackInfoType = AmaliaTrackInfoTypeMapper.toExoTrackType(trackInfo.type)

        // Existing overrides of this type are cleared first so only the new track stays selected.
        // The type is also re-enabled, because disableTrack may have switched it off, and the
        // override would then have no effect.
        exoPlayerEngine.trackSelectionParameters = exoPlayerEngine.trackSelectionParameters
            .buildUpon()
            .clearOverridesOfType(amaliaTrackInfoType)
            .setTrackTypeDisabled(amaliaTrackInfoType, false)
            .addOverride(trackSelectionOverride)
            .build()

        return trackSelectionOverride
    }

    fun pause() {
        // Only playWhenReady is cleared. The prepared media and position are kept, so a later play
        // resumes from the same point.
        exoPlayerEngine.playWhenReady = false
    }

    override fun play() {
        // Apply playback restrictions
        if (playerManager.isPlaybackAllowed()) {
            // When playback is not allowed this call does nothing, and no error is raised. That
            // includes the play at the end of setMediaItem.
            super.play()
        }
    }

    /**
     * Prepares media for the given source.
     **/
    fun prepare(source: AmaliaMediaSource?) {
        // The source is stored, and its options applied, before the null check. Calling
        // prepare(null) therefore still clears the source and resets autoplay, mute and chunkless
        // settings.
        this.source = source

        if (source == null) {
            return
        }

        // Audio attributes are set before preparing so the content type is in place when playback
        // starts. Sources that are neither audio nor video keep the previous attributes.
        when (source) {
            is AudioAmaliaMediaSource -> setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            is VideoAmaliaMediaSource -> setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
        }

        // Ad sources cannot be played by this player and throw instead of reporting through the
        // state machine. Every other failure here goes to stateMachine.onException.
        when (source) {
            is UrlMediaSource -> prepareUrlMediaSource(source)
            is MyChannelsMediaSource -> prepareMcMediaSource(source)
            is ProductionMediaSource -> prepareProductionMediaSource(source)
            is OmnyMediaSource -> prepareOmnyClipMediaSource(source)
            is RadioMediaSource -> radioMediaSourcePreparer.prepare(source)
            is MyChannelsPodcastMediaSource -> prepareMyChannelsPodcastEpisode(source)
            is ArticleAudioMediaSource -> prepareArticleAudioMediaSource(source)
            is GameAdMediaSource,
            is UrlAdMediaSource -> throw AmaliaInvalidSourceException()
        }
    }

    override fun retryInSafeMode() {
        super.retryInSafeMode()
        // Re-preparation runs on the main dispatcher after the safe-mode reset in super. It reads
        // the source again at that point, so a source set in the meantime is the one retried.
        CoroutineScope(mainDispatcher).launch {
            val source = source
            if (source != null) {
                // Chunkless preparation is turned off on the source object itself, and prepare
                // then reassigns source. Through the setter this gives chunklessPreparation false,
                // so the retry and any later prepare of the same object skip chunkless
                // preparation.
                source.chunkless = false
                prepare(source)
            }
        }
    }

    /**
     * Sets the given media item, starting at the saved position when a persistent position
     * applies, prepares the player and starts playback.
     *
     * @param mediaItem The media item to be played
     * @param usePersistentPosition is a boolean that represents if 'persistent player position' is enabled
     * @param isLive a boolean that represents whether the video is a live video source
     */
    fun setMediaItem(mediaItem: MediaItem, usePersistentPosition: Boolean, isLive: Boolean) {
        // Getting the current position is dependent on a suspend function of the player history repository
        val startPosition = runBlocking {
            // This blocks the calling thread until the history lookup finishes. When the call
            // comes from retryInSafeMode, that is the main dispatcher, so a slow repository stalls
            // the UI thread.
            getStartPosition(usePersistentPosition, isLive)
        }

        // startPosition is 0 for live media, when persistence is off, or when there is no saved
        // progress.
        exoPlayerEngine.setMediaItem(/* mediaItem = */ mediaItem, /* startPositionMs = */ startPosition)

        exoPlayerEngine.prepare()

        // Start playback of the new media item
        play()
    }

    fun setPlaybackSpeed(speed: Float) {
        exoPlayerEngine.setPlaybackSpeed(speed)
    }

    /**
     * Clearing the video overrides and lifting the bitrate cap lets adaptive selection choose
     * freely again. Audio and text overrides stay as they are.
     */
    fun setVideoTrackAuto() {
        exoPlayerEngine.trackSelectionParameters = exoPlayerEngine.trackSelectionParameters
            .buildUpon()
            .clearOverridesOfType(
                AmaliaTrackInfoTypeMapper.toExoTrackType(AmaliaTrackInfoType.Video)
            )
            .setMaxVideoBitrate(Int.MAX_VALUE)
            .build()
    }

    /**
     * Each create call reads its dependencies from the Koin instance, which must already be
     * initialised. The radio preparer is bound to the given player manager.
     */
    class Factory {

        /**
         * Constructs an instance of this class using an existing [PlayerManagerLegacy]. The player manager
         * will control the player when preparing new media.
         */
        fun create(playerManager: PlayerManagerLegacy) = AmaliaPlayerLegacy(
            context = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
            radioMediaSourcePreparer = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
                .get { parametersOf(playerManager) },
            playerManager = playerManager,
            mediaItemFactory = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
            playerHistoryRepository = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get(),
            mainDispatcher = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
                .get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher)
        )
    }
}
