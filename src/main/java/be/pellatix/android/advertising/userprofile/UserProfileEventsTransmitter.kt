/*
 * Exposes a subclassable, keepable ParameterizedExecutor that forwards every parameter map
 * unchanged to a wrapped UserProfileEventsTransmitter, which by default is a new instance per
 * object.
 */
package be.pellatix.android.advertising.userprofile

import executor.ParameterizedExecutor

import androidx.annotation.Keep

@Keep
open class UserProfileEventsTransmitter(
    private val userProfileEventsTransmitter: be.pellatix.advertising.userprofile.UserProfileEventsTransmitter =
        be.pellatix.advertising.userprofile.UserProfileEventsTransmitter()
) : ParameterizedExecutor {

    override fun execute(parameters: Map<String, Any?>) {
        userProfileEventsTransmitter.execute(parameters)
    }
}
