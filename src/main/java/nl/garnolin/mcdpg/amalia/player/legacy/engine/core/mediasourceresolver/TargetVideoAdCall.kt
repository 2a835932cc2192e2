/*
 * Asks the repository for a video ad tag and reports progress by emitting the same media source
 * object again and again, each time with its ad response state updated. The returned flow emits
 * Fetching first, then either Ready or one Error, and its body runs on the IO dispatcher. The
 * request body is built from the state machine's current media source, plus consent and ad
 * targeting entries. The state machine hears about the start and the result through coroutines
 * launched in new scopes on the main dispatcher, not through the flow's collector.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver

import consent.ConsentStringProvider as TcfConsent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.model.AdResponse
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.call.SafeApiCallHttpException
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.repo.EngineLegacyRepository
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state.StateMachine
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getChannelBody
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getDuration
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getOrigin
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getPlayerOptionsBody
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getShareUrl
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getShowBody
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getVideoBody
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isAdsEnabled
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.isLive
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

import properties.AdTagProperties as AdTargeting

/**
 * This class is responsible for making the ad call.
 */
internal class TargetVideoAdCall(
  private val stateMachine: StateMachine,
  private val engineLegacyRepository: EngineLegacyRepository,
  private val mainDispatcher: CoroutineDispatcher,
  private val ioDispatcher: CoroutineDispatcher,
) : AdCall<VideoAmaliaMediaSource> {

  /**
   * Keys and the fixed platform value of the map passed to getVideoAdTag.
   */
  companion object {
    private const val BODY_VALUE_PLATFORM = "android"

    private const val BODY_KEY_VIDEO = "video"
    private const val BODY_KEY_URL = "url"
    private const val BODY_KEY_TARGET = "target"
    private const val BODY_KEY_CHANNEL = "channel"
    private const val BODY_KEY_SHOW = "show"
    private const val BODY_KEY_PLAYER_OPTIONS = "playerOptions"
    private const val BODY_KEY_ORIGIN = "origin"
    private const val BODY_KEY_LIVE = "live"
    private const val BODY_KEY_DURATION = "duration"
    private const val BODY_KEY_TCF_STRING = "tcfString"
    private const val BODY_KEY_ADS_ENABLED = "adsEnabled"
  }

  /**
   * Reads the media source from the state machine, not the src given to execute.
   */
  private fun createRequestBody(playerKey: String): HashMap<String, Any> {
    val mediaSource = stateMachine.state.mediaSource

    return hashMapOf<String, Any>(
      BODY_KEY_TARGET to BODY_VALUE_PLATFORM,
      BODY_KEY_LIVE to mediaSource.isLive(),
      BODY_KEY_DURATION to mediaSource.getDuration(),
      BODY_KEY_ADS_ENABLED to mediaSource.isAdsEnabled(),
      BODY_KEY_VIDEO to mediaSource.getVideoBody(),
      BODY_KEY_CHANNEL to mediaSource.getChannelBody(),
      BODY_KEY_SHOW to mediaSource.getShowBody(),
      BODY_KEY_PLAYER_OPTIONS to mediaSource.getPlayerOptionsBody(),
      BODY_KEY_ORIGIN to mediaSource.getOrigin(),
    ).apply {
      // The url and tcfString entries are added only when their values are non-null.
      mediaSource.getShareUrl()?.let { put(BODY_KEY_URL, it) }
      TcfConsent.stringProvider?.invoke()?.let { put(BODY_KEY_TCF_STRING, it) }
      // Added last, so a targeting entry with the same key replaces an earlier one. For example, a
      // "target" entry here would replace "android".
      putAll(AdTargeting.forPlayer(playerKey))
    }
  }

  /**
   * Changes src in place and emits that same instance. It then returns the instance, so the
   * caller's later emits keep updating one object.
   */
  private suspend fun FlowCollector<VideoAmaliaMediaSource>.emit(
    src: VideoAmaliaMediaSource,
    state: NetworkState,
    additionalUpdates: ((AdResponse) -> Unit)? = null,
  ): VideoAmaliaMediaSource = src.apply {
    updateExtra {
      // Creates the AdResponse on first use, so the later updates always have an object to change.
      if (adResponse == null) adResponse = AdResponse()

      adResponse?.apply {
        this.state = state
        // Runs after the state is set, so additionalUpdates can add to the state or override it.
        additionalUpdates?.invoke(this)
      }
    }
    emit(src)
  }

  override fun execute(playerKey: String, src: VideoAmaliaMediaSource): Flow<VideoAmaliaMediaSource> {
    // Launched as soon as execute is called, even if the flow is never collected. The coroutine is
    // not cancelled with the collector.
    CoroutineScope(mainDispatcher).launch {
      stateMachine.onStartFetchAdTag()
    }

    return flow {
      // adLoadingSource is src itself, now in the Fetching state.
      val adLoadingSource = emit(src, NetworkState.Fetching)

      val requestBody = createRequestBody(playerKey)
      val res = engineLegacyRepository.getVideoAdTag(requestBody)

      when (res) {
        is AmaliaResult.Success -> {
          val adDataResponse = res.value
          // A success with an empty url counts as an error, with networkError false.
          if (adDataResponse.url.isNotEmpty()) {
            emit(adLoadingSource, NetworkState.Ready) {
              it.result = adDataResponse
            }
          } else {
            val errorMessage = "TargetAd Url is empty -  Request: ${src.uniqueIdentifier}"
            emit(adLoadingSource, NetworkState.Error(reason = errorMessage, networkError = false))
          }
        }
        is AmaliaResult.Failure -> {
          // An HTTP exception keeps its status code as responseCode. Any other failure becomes a
          // generic network error.
          val errorState = when (res.e) {
            is SafeApiCallHttpException -> {
              NetworkState.Error(
                reason = "TargetAd Backend Error - Request: ${src.uniqueIdentifier} ErrorCode: ${res.e.httpStatusCode}",
                responseCode = res.e.httpStatusCode,
                networkError = false,
              )
            }
            else -> {
              NetworkState.Error(reason = "Network error", networkError = true)
            }
          }
          emit(adLoadingSource, errorState)
        }
      }

      // Runs after the last emit, for success and failure alike. The raw result goes to the state
      // machine, not the emitted state.
      CoroutineScope(mainDispatcher).launch {
        stateMachine.onFetchAdTagResult(res)
      }
    }.flowOn(ioDispatcher)
  }
}
