/*
 * Chooses a user-facing error message from the concrete class of an AmaliaException, reading
 * localized text from the given StringProvider. All seven audio kinds share one audio-playback
 * string and also fill in message and buttonText. Video API, network and geo failures each get
 * their own string. A dependency exception shows its own msg, and every other kind gets the
 * generic error string. Every result carries the exception and its errorCode.
 */
package nl.garnolin.mcdpg.amalia.player.common.exception

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioApiException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioGeoException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioInvalidProtocolException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioInvalidUrlSourceException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioNetworkException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaAudioNoStreamsException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaDependencyException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaGenericException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaInternalException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoApiException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoGeoException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoInvalidProtocolException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoInvalidUrlSourceException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoNetworkException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaVideoNoStreamsException
import nl.garnolin.mcdpg.amalia.model.exception.HumanReadableErrorMessage

/**
 * Branches are tried in order and the first matching type wins. The explicit generic list and the
 * else branch build the same message, so a type matching no branch still gets the generic string.
 */
public fun AmaliaException.toHumanReadable(stringProvider: StringProvider): HumanReadableErrorMessage {
    // The audio branch is the only one that sets message and buttonText. Message is the error code
    // as text, for example "-13000" for an AmaliaAudioExoException. All other branches leave both
    // fields out.
    when (this) {

        // Audio
        is AmaliaAudioApiException,
        is AmaliaAudioExoException,
        is AmaliaAudioGeoException,
        is AmaliaAudioInvalidProtocolException,
        is AmaliaAudioInvalidUrlSourceException,
        is AmaliaAudioNetworkException,
        is AmaliaAudioNoStreamsException -> return HumanReadableErrorMessage(
            exception = this,
            errorCode = errorCode,
            message = errorCode.toString(),
            defaultMessage = stringProvider.getString(StringKey.Common.Error.AudioEpisodePlayback),
            buttonText = stringProvider.getString(StringKey.Common.Label.Understood)
        )

        // Video
        is AmaliaVideoApiException -> return HumanReadableErrorMessage(
            exception = this,
            errorCode = errorCode,
            defaultMessage = stringProvider.getString(StringKey.Common.Error.VideoNotFound)
        )

        is AmaliaVideoNetworkException -> return HumanReadableErrorMessage(
            exception = this,
            errorCode = errorCode,
            defaultMessage = stringProvider.getString(StringKey.Common.Error.NetworkLong)
        )

        is AmaliaVideoGeoException -> return HumanReadableErrorMessage(
            exception = this,
            errorCode = errorCode,
            defaultMessage = stringProvider.getString(StringKey.Common.Error.Geoblock)
        )

        is AmaliaDependencyException -> return HumanReadableErrorMessage(
            exception = this,
            errorCode = errorCode,
            defaultMessage = msg
        )

        is AmaliaGenericException,
        is AmaliaImaException,
        is AmaliaInternalException,
        is AmaliaInvalidSourceException,
        is AmaliaVideoExoException,
        is AmaliaVideoInvalidProtocolException,
        is AmaliaVideoInvalidUrlSourceException,
        is AmaliaVideoNoStreamsException -> return HumanReadableErrorMessage(
            exception = this,
            errorCode = errorCode,
            defaultMessage = stringProvider.getString(StringKey.Common.Error.Generic)
        )

        else -> return HumanReadableErrorMessage(
            exception = this,
            errorCode = errorCode,
            defaultMessage = stringProvider.getString(StringKey.Common.Error.Generic)
        )
    }
}
