/*
 * Builds the request and player models for video playback. mapToAdRequest turns a production plus
 * tracking parameters into an ad-tag request. The three playable mappers wrap an ad tag URL, a
 * production or a bare stream URL into an AmaliaVideoPlayable. The class holds no fields, and the
 * consent string is fetched anew on each ad request.
 */
package nl.garnolin.mcdpg.amalia.video.modern.data.mapper

import consent.ConsentStringProvider
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoNoStreamsException
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.video.modern.data.api.dto.AmaliaVideoAdTagRequest
import nl.garnolin.mcdpg.amalia.video.modern.data.utils.getPlayerSkinType
import nl.garnolin.mcdpg.amalia.video.modern.data.utils.getPreferredStreamUrl
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaAspectRatio
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoAuthLevel
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayable
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoPlayableContent
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoProduction
import nl.garnolin.mcdpg.amalia.video.player.model.AmaliaVideoTrackingParameters
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGVideoPlaybackOptions

internal class VideoMapper {

	/**
	 * Yields null when no provider is registered, so the ad request then carries no TCF string;
	 * the provider is invoked on every call, not cached.
	 */
	private fun getTcfString(): String? = ConsentStringProvider.stringProvider?.invoke()

	fun mapToAdRequest(
		production: AmaliaVideoProduction,
		trackingParameters: AmaliaVideoTrackingParameters,
	): AmaliaVideoAdTagRequest = AmaliaVideoAdTagRequest(
		origin = production.origin,
		playerPlaybackMode = trackingParameters.playerPlaybackMode.id,
		playerSessionId = trackingParameters.playerSessionId,
		startingMethod = trackingParameters.startingMethod.id,
		tcfString = getTcfString(),
		url = production.shareUrl,
		duration = production.durationMs,
		adsEnabled = production.adsEnabled,
		live = production.live,
		channel = production.channel?.let {
			// The id is rendered to text with a string template; a missing channel leaves the
			// field null rather than an empty resource.
			AmaliaVideoAdTagRequest.Resource(
				id = "${it.id}",
				title = it.title,
			)
		},
		show = production.show?.let {
			AmaliaVideoAdTagRequest.Resource(
				id = "${it.id}",
				title = it.title,
			)
		},
		video = production.let { video ->
			AmaliaVideoAdTagRequest.Resource(
				id = video.id,
				title = video.title,
			)
		},
		playerOptions = production.options.let {
			// Only autoMute, autoPlay and sticky are passed on to the ad request.
			AmaliaVideoAdTagRequest.PlayerOptions(
				automute = it.autoMute,
				autoplay = it.autoPlay,
				sticky = it.sticky,
			)
		},
		adTagProperties = AmaliaVideoAdTagRequest.AdTagProperties(
			cxsenseSeg = trackingParameters.adProperties?.cxsenseSeg,
			cxsenseSegM = trackingParameters.adProperties?.cxsenseSegM,
			subsequentPlay = trackingParameters.subsequentPlay,
			user = AmaliaVideoAdTagRequest.AdTagProperties.User(
				advertisingId = trackingParameters.adProperties?.advertisingId,
				dmpId = trackingParameters.adProperties?.dmpId,
			),
		),
	)

	/**
	 * Builds an ad-only playable keyed by the ad tag URL itself, with default aspect ratio and
	 * free access, since there is no production to read these from.
	 */
	fun mapToAdPlayable(
		adTagUrl: String,
		playbackOptions: MCDPGVideoPlaybackOptions,
	) = AmaliaVideoPlayable(
		mediaId = adTagUrl,
		aspectRatio = AmaliaAspectRatio.DEFAULT,
		authLevel = AmaliaVideoAuthLevel.FREE,
		playableContent = AmaliaVideoPlayableContent.Ad(
			adTagUrl = adTagUrl,
		),
		playbackOptions = playbackOptions,
	)

	/**
	 * A null adTagUrl yields video content without an ad tag; aspect ratio and auth level are
	 * converted from the production's raw values through their from functions.
	 */
	@Throws(AmaliaVideoNoStreamsException::class)
	fun mapToProductionPlayable(
		adTagUrl: String?,
		production: AmaliaVideoProduction,
		playbackOptions: MCDPGVideoPlaybackOptions,
		trackingParameters: AmaliaVideoTrackingParameters,
	) = AmaliaVideoPlayable(
		mediaId = production.id,
		title = production.title,
		subtitle = production.description,
		imageUrl = production.image.buildUrl(),
		isLive = production.live,
		type = PlaybackType.Video,
		duration = production.durationMs,
		aspectRatio = AmaliaAspectRatio.from(production.aspectRatio),
		authLevel = AmaliaVideoAuthLevel.from(production.authLevel),
		playableContent = AmaliaVideoPlayableContent.Video(
			videoUrl = production.getPreferredStreamUrl(),
			adTagUrl = adTagUrl,
		),
		playbackOptions = playbackOptions,
		skinType = production.getPlayerSkinType(),
		production = production,
		trackingParameters = trackingParameters,
	)

	/**
	 * Plays a bare stream URL with no production: the URL doubles as media id, and aspect ratio
	 * and auth level fall back to DEFAULT and FREE, as in mapToAdPlayable.
	 */
	fun mapToUrlPlayable(
		videoUrl: String,
		playbackOptions: MCDPGVideoPlaybackOptions,
	) = AmaliaVideoPlayable(
		mediaId = videoUrl,
		aspectRatio = AmaliaAspectRatio.DEFAULT,
		authLevel = AmaliaVideoAuthLevel.FREE,
		playableContent = AmaliaVideoPlayableContent.Video(
			videoUrl = videoUrl,
		),
		playbackOptions = playbackOptions,
	)
}
