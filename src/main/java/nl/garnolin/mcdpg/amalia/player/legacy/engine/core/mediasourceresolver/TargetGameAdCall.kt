package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.mediasourceresolver

import consent.ConsentStringProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import nl.garnolin.mcdpg.amalia.model.AdResponse
import nl.garnolin.mcdpg.amalia.model.Ad
import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.call.SafeApiCallHttpException
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.repo.EngineLegacyRepository
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state.StateMachine
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.GameAdMediaSource
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

import properties.AdTagProperties

/**
 * Fetches a game ad tag for a media source and emits the same source each time its ad state
 * changes: Fetching, then Ready or Error.
 */
internal class TargetGameAdCall(
    private val stateMachine: StateMachine,
    private val engineLegacyRepository: EngineLegacyRepository,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) : AdCall<GameAdMediaSource> {

    companion object {
        private const val BODY_KEY_PLAYER_PLAYBACKMODE = "playerPlaybackMode"
        private const val BODY_KEY_TARGET = "target"
        private const val BODY_KEY_URL = "url"
        private const val BODY_KEY_GAME = "game"
        private const val BODY_KEY_ORIGIN = "origin"
        private const val BODY_KEY_TCF_STRING = "tcfString"

        private const val BODY_VALUE_PLATFORM = "android"
        private const val BODY_VALUE_PLAYER_PLAYBACKMODE_FUN = "fun"
    }

    override fun execute(
        playerKey: String,
        src: GameAdMediaSource
    ): Flow<GameAdMediaSource> {
        // tell the statemachine on the main thread that fetching starts
        getMain().launch {
            stateMachine.onStartFetchAdTag()
        }

        return flow {

            // inform the outside world that we are fetching an ad
            val nSrc = emit(src, NetworkState.Fetching)

            // create a TargetAd body
            val body = createRequestBody(playerKey, src)

            // load the game ad tag
            val result: AmaliaResult<Ad.Target> =
                engineLegacyRepository.getGameAdTag(body)

            // now that have a result, inform the outside world
            if (result is AmaliaResult.Success) {
                val adResponse = result.value
                // don't forget to update the state in the
                // media source just to be sure, so
                // outside listeners are always getting the
                // updated mediasource
                if (adResponse.url.isNotEmpty()) {
                    emit(nSrc, NetworkState.Ready) {
                        it.result = adResponse
                    }
                } else {
                    emit(nSrc, NetworkState.Error("TargetAd Url is empty -  Request: ${src.uniqueIdentifier}", null, false))
                }
            } else if (result is AmaliaResult.Failure) {
                // check the network exception
                // and build a reliable error message
                val error =
                    result.e
                // Only an HTTP failure carries a status code. Its error is marked as not
                // retryable, while any other failure is reported as a retryable network error.
                val nError = if (error is SafeApiCallHttpException) {
                    NetworkState.Error("TargetAd Backend Error - Request: ${src.uniqueIdentifier} ErrorCode: ${error.httpStatusCode}", error.httpStatusCode, false)
                } else {
                    NetworkState.Error("Network error", null, true)
                }

                emit(nSrc, nError)
            }

            // now that the result has been emitted to anyone
            // that is interested we can update the statemachine
            // on the main thread
            getMain().launch {
                stateMachine.onFetchAdTagResult(result)
            }
        }.flowOn(ioDispatcher)
    }

    // emit the state to the flow
    private suspend fun FlowCollector<GameAdMediaSource>.emit(
        src: GameAdMediaSource,
        state: NetworkState,
        additionalUpdates: ((AdResponse) -> Unit)? = null,
    ): GameAdMediaSource {
        // make sure to update the inner state
        // so we don't have to pass this info
        // around everywhere
        src.updateExtra {
            if (adResponse == null) adResponse = AdResponse()
            // The adResponse was just filled in when it was null, so this block always runs. The
            // same src instance is mutated and re-emitted on every state change.
            adResponse?.apply {
                // set the state to the new state
                this.state = state
                // and perform additional updates if necessary
                additionalUpdates?.invoke(this)
            }
        }

        // emit the MediaSource
        emit(src)
        return src
    }

    /**
     * Each call creates a new, unowned scope on the main dispatcher, so nothing cancels these
     * launches.
     */
    private fun getMain(): CoroutineScope {
        return CoroutineScope(mainDispatcher)
    }

    private fun createRequestBody(playerKey: String, src: GameAdMediaSource): HashMap<String, Any> {
        // specific body for this request
        val body = hashMapOf<String, Any>(
            BODY_KEY_TARGET to BODY_VALUE_PLATFORM,
            BODY_KEY_PLAYER_PLAYBACKMODE to BODY_VALUE_PLAYER_PLAYBACKMODE_FUN,
            BODY_KEY_URL to src.url,
            BODY_KEY_GAME to emptyMap<String, Any>(),
            BODY_KEY_ORIGIN to src.publisher
        )

        // add the gdpr string
        val tcfStringProvider = ConsentStringProvider.stringProvider
        // The TCF string is only added when both a provider exists and it returns a value.
        // Otherwise the key is left out of the body entirely.
        if (tcfStringProvider != null) {
            val gdprGdprString = tcfStringProvider()
            if (gdprGdprString != null) {
                body[BODY_KEY_TCF_STRING] = gdprGdprString
            }
        }

        // Player params are merged last, so any key they share with the fixed fields or the
        // consent string replaces that value.
        body.putAll(AdTagProperties.forPlayer(playerKey))
        return body
    }
}
