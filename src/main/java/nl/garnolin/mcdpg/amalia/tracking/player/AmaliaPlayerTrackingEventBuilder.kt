/*
 * Assembles one AmaliaPlayerTrackingEvent from a snapshot of content state, progress, tracking
 * properties, scene and external properties. Callers chain withDefaultParameters,
 * withPlayerContent, withPlayerError and withOrigin on one instance. Each of these writes its own
 * distinct keys into a shared mutable map, so their relative order does not change the result.
 * build then wraps that map, the fixed name and the origin into the event. Video-specific
 * parameters are added only when the reducer type is VideoTracking.
 */
package nl.garnolin.mcdpg.amalia.tracking.player

import java.util.HashMap

import nl.garnolin.mcdpg.amalia.ext.toSeconds
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getChannel
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getProductionInfo
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getResolvedContentId
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getShow
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getTitle
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isBrandedContent
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin

internal class AmaliaPlayerTrackingEventBuilder(
    private val name: AmaliaPlayerTrackingEventName,
    private val sessionId: String,
    private val contentState: ContentState,
    private val progress: Progress,
    private val trackingProperties: AmaliaPlayerTrackingProperties,
    private val trackingReducerType: AmaliaPlayerTrackingReducerType,
    private val externalPropertiesProvider: AmaliaExternalTrackingPropertiesProvider,
    private val trackingSceneProvider: AmaliaPlayerTrackingSceneProvider
) {

    /**
     * build hands this same instance to the event, so calls made after build still alter that
     * event's parameters.
     */
    private val parameters = HashMap<String, String>()
    /**
     * Stays Undefined unless withOrigin is called before build.
     */
    private var origin: AmaliaTrackingEventOrigin = AmaliaTrackingEventOrigin.Undefined

    fun build(): AmaliaPlayerTrackingEvent = AmaliaPlayerTrackingEvent(
        name = name,
        origin = origin,
        parameters = parameters
    )

    fun withDefaultParameters(): AmaliaPlayerTrackingEventBuilder = apply {
        parameters[AmaliaPlayerTrackingEvent.DefaultParameters.PLAYER_VERSION] =
            "Android Amalia SDK (2024.25.0)"

        parameters[AmaliaPlayerTrackingEvent.DefaultParameters.PLAYER_SESSION_ID] =
            sessionId

        // Reported as live when either the progress or the media source says so; a null media
        // source counts as not live.
        parameters[AmaliaPlayerTrackingEvent.DefaultParameters.PLAYER_LIVE] =
            (progress.isLive || contentState.mediaSource?.isLive() == true).toString()

        // Resolution, viewing mode and starting method are added only for VideoTracking.
        if (trackingReducerType == AmaliaPlayerTrackingReducerType.VideoTracking) {
            withVideoDefaultParameters()
        }

        parameters[AmaliaPlayerTrackingEvent.DefaultParameters.PLAYER_PLAYBACK_SPEED] =
            contentState.playbackSpeed.toString()

        parameters[AmaliaPlayerTrackingEvent.DefaultParameters.PLAYER_SUBTITLES] =
            contentState.selectedSubtitles

        // isBrandedContent is called without a safe call on the nullable media source, so it is an
        // extension that accepts a null receiver.
        parameters[AmaliaPlayerTrackingEvent.DefaultParameters.PLAYER_BRANDED_CONTENT] =
            contentState.mediaSource.isBrandedContent().toString()

        parameters[AmaliaPlayerTrackingEvent.DefaultParameters.PLAYER_SCENE] =
            trackingSceneProvider.scene

        // Position and duration are sent only when progress is not live; both go through toSeconds
        // and then toInt, so they are sent as integer strings.
        if (!progress.isLive) {
            val playPositionText = progress.position.toSeconds().toInt().toString()
            val playDurationText = progress.duration.toSeconds().toInt().toString()

            parameters[AmaliaPlayerTrackingEvent.DefaultParameters.PLAYER_POSITION] =
                playPositionText

            parameters[AmaliaPlayerTrackingEvent.DefaultParameters.PLAYER_DURATION] =
                playDurationText
        }

        // External properties are added last; they fill only playback mode and content_id, and
        // only when the provider returns a value.
        withExternalProperties()
    }

    fun withOrigin(origin: AmaliaTrackingEventOrigin): AmaliaPlayerTrackingEventBuilder = apply {
        this.origin = origin
    }

    fun withPlayerContent(): AmaliaPlayerTrackingEventBuilder = apply {
        // Content id and type are always written; a missing media source or value becomes an empty
        // string.
        val playerContentId = contentState.mediaSource?.getResolvedContentId().orEmpty()
        val playerContentType = contentState.mediaSource?.contentType?.type.orEmpty()
        parameters[AmaliaPlayerTrackingEvent.ContentParameters.PLAYER_CONTENT_ID] =
            playerContentId
        parameters[AmaliaPlayerTrackingEvent.ContentParameters.PLAYER_CONTENT_TYPE] =
            playerContentType
        // The remaining content keys are video-only; channel, show and theme are skipped when
        // their title is null, while the production title is always written.
        if (trackingReducerType == AmaliaPlayerTrackingReducerType.VideoTracking) {
            val channelTitle = contentState.mediaSource.getChannel()?.title
            if (channelTitle != null) {
                parameters[AmaliaPlayerTrackingEvent.ContentParameters.PLAYER_CHANNEL_TITLE] =
                    channelTitle
            }
            parameters[AmaliaPlayerTrackingEvent.ContentParameters.PLAYER_PRODUCTION_TITLE] =
                contentState.mediaSource.getTitle()
            val showTitle = contentState.mediaSource.getShow()?.title
            if (showTitle != null) {
                parameters[AmaliaPlayerTrackingEvent.ContentParameters.PLAYER_SHOW_TITLE] =
                    showTitle
            }
            val theme = contentState.mediaSource
                .getProductionInfo()
                ?.genre
                ?.title
            if (theme != null) {
                parameters[AmaliaPlayerTrackingEvent.ContentParameters.PLAYER_THEME] = theme
            }
        }
    }

    fun withPlayerError(
        amaliaException: AmaliaException
    ): AmaliaPlayerTrackingEventBuilder = apply {
        // The exception's errorCode is stored as its toString text.
        parameters[AmaliaPlayerTrackingEvent.ErrorParameters.PLAYER_ERROR_ID] =
            amaliaException.errorCode.toString()
    }

    private fun withVideoDefaultParameters(): AmaliaPlayerTrackingEventBuilder = apply {
        // Resolution is written only when width and height are both non-zero, as width x height;
        // for example, 1920 and 1080 give "1920x1080".
        contentState.videoWidth
            .takeIf { contentState.videoWidth != 0 && contentState.videoHeight != 0 }
            ?.let {
                parameters[AmaliaPlayerTrackingEvent.DefaultParameters.PLAYER_RESOLUTION] =
                    "${it}x${contentState.videoHeight}"
            }
        parameters[AmaliaPlayerTrackingEvent.DefaultParameters.PLAYER_VIEWING_MODE] =
            if (contentState.ui.isFullscreen) {
                AmaliaPlayerTrackingEvent.Values.VIEWING_MODE_FULLSCREEN
            } else {
                AmaliaPlayerTrackingEvent.Values.VIEWING_MODE_DEFAULT
            }
        // An explicit starting method from the tracking properties wins; otherwise autoPlay set to
        // true gives "autoplay", and false or missing playback options give "clicktoplay".
        parameters[AmaliaPlayerTrackingEvent.DefaultParameters.PLAYER_STARTING_METHOD] =
            trackingProperties.playerStartingMethod
                ?: if (contentState.mediaSource?.playbackOptions?.autoPlay == true) {
                    AmaliaPlayerTrackingEvent.Values.VIDEO_STARTING_METHOD_AUTOPLAY
                } else {
                    AmaliaPlayerTrackingEvent.Values.VIDEO_STARTING_METHOD_CLICK_TO_PLAY
                }
    }

    private fun withExternalProperties(): AmaliaPlayerTrackingEventBuilder = apply {
        // Each missing value leaves its key absent rather than writing an empty string.
        val properties = externalPropertiesProvider.getProperties()
        properties.videoPlayerPlaybackMode?.let {
            parameters[AmaliaPlayerTrackingEvent.DefaultParameters.PLAYER_PLAYBACK_MODE] = it
        }
        properties.articleId?.let {
            parameters[AmaliaPlayerTrackingEvent.DefaultParameters.CONTENT_ID] = it
        }
    }
}
